/*
 * Declares the home screen's data operations. Remote queries return RxJava Singles that wrap
 * Retrofit responses, while saving stores, saving a chosen domain and resetting the session run
 * synchronously.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.home

import com.google.gson.JsonObject
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Store
import io.reactivex.Single
import retrofit2.Response

interface VirtuolHomeRepository {

    fun saveStores(storesList: List<Store>)

    fun getStores(): Single<Response<List<Store>>>

    fun getStoreDomains(id: Long): Single<Response<List<Store.Domain>>>

    fun saveStoreDomain(id: Long, domain: String): Boolean

    fun resetStoreSession()

    fun isStoreAuthenticated(): Single<Response<Boolean>>

    fun getConfigurationStatus(id: Long): Single<Response<JsonObject>>
}
