package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.login

import com.google.gson.JsonObject
import com.lordetec.uol.meuappuol.data.contactus.Credentials
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Store
import g.a.j_2
import retrofit2.Response

/**
 * Store login operations. Network calls return the Retrofit Response inside j_2, so callers check
 * the HTTP status themselves.
 */
interface StoreLoginRepository {
    fun verifyAuthentication(): j_2<Response<Boolean>>
    fun verifyConfiguration(storeId: Long): j_2<Response<JsonObject>>
    fun clearSession(): Boolean
    fun registerCredentials(accessRequest: Credentials): j_2<Response<JsonObject>>
    fun getStoreId(): Long
    fun verifyCurrentConfiguration(): j_2<Response<JsonObject>>
    fun updateCredentials(accessRequest: Credentials): j_2<Response<JsonObject>>
    fun getStoreDetails(): j_2<Response<Store.Detail>>
}
