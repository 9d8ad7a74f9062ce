/*
 * Declares the store login operations the login flow relies on: authentication and configuration
 * checks, credential registration and update, and store detail lookup. Each is returned as an
 * RxJava Single wrapping a Retrofit Response, except clearSession.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.login

import com.google.gson.JsonObject
import com.lordetec.uol.meuappuol.data.contactus.Credentials
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Store
import io.reactivex.Single
import retrofit2.Response

interface StoreLoginRepository {
    fun verifyAuthentication(): Single<Response<Boolean>>
    fun verifyConfiguration(storeId: Long): Single<Response<JsonObject>>
    fun clearSession(): Boolean
    fun registerCredentials(accessRequest: Credentials): Single<Response<JsonObject>>
    val storeId: Long
    fun verifyCurrentConfiguration(): Single<Response<JsonObject>>
    fun updateCredentials(accessRequest: Credentials): Single<Response<JsonObject>>
    fun getStoreDetails(): Single<Response<Store.Detail>>
}
