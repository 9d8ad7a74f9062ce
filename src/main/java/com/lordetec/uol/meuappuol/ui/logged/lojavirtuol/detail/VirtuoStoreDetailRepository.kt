/*
 * Backs the details screen with stored preferences and the store API. saveDomain records a
 * selected store id and domain, and the two verify calls check that selection by storeId.
 * resetSession then copies the selection into the logged fields, which the detail and domain
 * requests read. A new selection therefore reaches those two requests only after resetSession
 * runs.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.detail

import com.google.gson.JsonObject
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Store
import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import io.reactivex.Single
import retrofit2.Response

class VirtuoStoreDetailRepository(
    private val appSharedPreferences: PreferencesStore,
    private val storeApi: VirtuolStoreApi
) : VirtuolDetailsService {

    override fun verifyStoreAuthenticated(): Single<Response<Boolean>> =
        storeApi.verifyIfStoreIsAuthenticated(appSharedPreferences.storeId)

    override fun verifyConfigurationDone(id: Long): Single<Response<JsonObject>> =
        storeApi.verifyIfConfigurationHasDone(appSharedPreferences.storeId)

    override fun resetSession() {
        appSharedPreferences.storeLoggedDomain = appSharedPreferences.storeDomain
        appSharedPreferences.storeLoggedId = appSharedPreferences.storeId
    }

    override fun getStoreName(): String = appSharedPreferences.storeList

    /**
     * Sends both bearer tokens along with storeLoggedId, not storeId.
     */
    override fun getStoreDomains(): Single<Response<List<Store.Domain>>> =
        storeApi.getStoreDomain(appSharedPreferences.oauthBearerToken,
            appSharedPreferences.apiBearerToken,
            appSharedPreferences.storeLoggedId)

    override fun getStoreDetail(): Single<Response<Store.Detail>> =
        storeApi.getStoreDetails(appSharedPreferences.oauthBearerToken,
            appSharedPreferences.apiBearerToken, appSharedPreferences.storeLoggedId)

    /**
     * Writes only storeId and storeDomain; the logged fields stay unchanged until resetSession.
     */
    override fun saveDomain(id: Long, domain: String) {
        appSharedPreferences.storeId = id
        appSharedPreferences.storeDomain = domain
    }
}
