/*
 * Implements the store login operations by forwarding each call to VirtuolStoreApi. The store id
 * and bearer tokens are read from PreferencesStore when each method runs, not cached, so whatever
 * the preferences hold at that moment decides which store and tokens a request uses. Only
 * clearSession writes to the preferences.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.login

import com.google.gson.JsonObject
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.data.contactus.Credentials
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Store
import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import io.reactivex.Single
import retrofit2.Response

class StoreLoginRepositoryImpl(
    private val appSharedPreferences: PreferencesStore,
    private val storeApi: VirtuolStoreApi
) : StoreLoginRepository {
    override fun verifyAuthentication(): Single<Response<Boolean>> {
        return storeApi.verifyIfStoreIsAuthenticated(appSharedPreferences.storeId)
    }

    /**
     * Unlike verifyCurrentConfiguration, this checks the id passed in, which need not match the
     * saved one.
     */
    override fun verifyConfiguration(storeId: Long): Single<Response<JsonObject>> {
        return storeApi.verifyIfConfigurationHasDone(storeId)
    }

    override fun clearSession(): Boolean {
        // Marks the current store as the logged one
        appSharedPreferences.storeLoggedId = appSharedPreferences.storeId
        // The domain is copied along with the id, and the method returns true whatever the
        // preferences hold.
        appSharedPreferences.storeLoggedDomain = appSharedPreferences.storeDomain
        return true
    }

    override fun registerCredentials(accessRequest: Credentials):
            Single<Response<JsonObject>> {
        // Sends both the OAuth and the API bearer token; updateCredentials builds the same request
        // for a different endpoint.
        return storeApi.registerNewCredentials(
            oauthBearerToken = appSharedPreferences.oauthBearerToken,
            bearerToken = appSharedPreferences.apiBearerToken,
            storeId = appSharedPreferences.storeId,
            request = accessRequest
        )
    }

    override val storeId: Long
        get() = appSharedPreferences.storeId


    override fun verifyCurrentConfiguration(): Single<Response<JsonObject>> {
        return storeApi.verifyIfConfigurationHasDone(appSharedPreferences.storeId)
    }

    override fun updateCredentials(accessRequest: Credentials): Single<Response<JsonObject>> {
        return storeApi.updateCredentials(
            oauthBearerToken = appSharedPreferences.oauthBearerToken,
            bearerToken = appSharedPreferences.apiBearerToken,
            storeId = appSharedPreferences.storeId,
            request = accessRequest
        )
    }

    override fun getStoreDetails(): Single<Response<Store.Detail>> {
        return storeApi.getStoreDetails(
            oauthBearerToken = appSharedPreferences.oauthBearerToken,
            bearerToken = appSharedPreferences.apiBearerToken,
            storeId = appSharedPreferences.storeId
        )
    }
}
