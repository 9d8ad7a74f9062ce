package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.detail

import com.google.gson.JsonObject
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Store
import io.reactivex.Single
import retrofit2.Response

/**
 * Lists what the details presenter needs from storage and the network; VirtuoStoreDetailRepository
 * fills it with preference reads and API calls wrapped in RxJava Singles.
 */
interface VirtuolDetailsService {
    fun verifyStoreAuthenticated(): Single<Response<Boolean>>
    fun verifyConfigurationDone(id: Long): Single<Response<JsonObject>>
    fun resetSession()
    fun getStoreName(): String
    fun getStoreDomains(): Single<Response<List<Store.Domain>>>
    fun getStoreDetail(): Single<Response<Store.Detail>>
    fun saveDomain(id: Long, domain: String)
}
