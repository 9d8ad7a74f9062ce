/*
 * Implements the home repository on top of a preferences store and the store API. Each network
 * call reads its bearer tokens or the saved store id from preferences at the moment it is called,
 * and the local operations write into those same preferences. saveStoreDomain has to run before
 * isStoreAuthenticated or resetStoreSession, because both of them read the storeId and storeDomain
 * it writes.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.home

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Store
import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import io.reactivex.Single
import retrofit2.Response

class VirtuolHomeRepositoryImpl(
    private val appSharedPreferences: PreferencesStore,
    private val storeApi: VirtuolStoreApi
) :
    VirtuolHomeRepository {

    override fun saveStores(storesList: List<Store>) {
        // Stores the whole list as one JSON string, so a reader must parse it back into a list of
        // Store.
        val storeListJson = Gson().toJson(storesList)
        appSharedPreferences.storeList = storeListJson
    }

    override fun getStores(): Single<Response<List<Store>>> {
        return storeApi.getStores(
            appSharedPreferences.oauthBearerToken,
            appSharedPreferences.apiBearerToken
        )
    }

    override fun getStoreDomains(id: Long): Single<Response<List<Store.Domain>>> {
        return storeApi.getStoreDomain(appSharedPreferences.oauthBearerToken, appSharedPreferences.apiBearerToken, id)
    }

    override fun saveStoreDomain(id: Long, domain: String): Boolean {
        appSharedPreferences.storeId = id
        appSharedPreferences.storeDomain = domain

        return true
    }

    override fun resetStoreSession() {
        // Copies the last saved domain and id into the logged fields, which makes that selection
        // the active session.
        appSharedPreferences.storeLoggedDomain = appSharedPreferences.storeDomain
        appSharedPreferences.storeLoggedId = appSharedPreferences.storeId
    }

    override fun isStoreAuthenticated(): Single<Response<Boolean>> =
        storeApi.verifyIfStoreIsAuthenticated(appSharedPreferences.storeId)

    override fun getConfigurationStatus(id: Long): Single<Response<JsonObject>> {
        return storeApi.verifyIfConfigurationHasDone(id)
    }
}
