package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.home

import com.google.gson.JsonObject
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Store
import g.a.j_2
import retrofit2.q

interface VirtuolHomeRepository {

    fun saveStores(storesList: List<Store>)

    fun getStores(): j_2<q<List<Store>>>

    fun getStoreDomains(id: Long): j_2<q<List<Store.Domain>>>

    /**
     * Records the chosen store id and domain locally; the implementation shown always returns
     * true.
     */
    fun saveStoreDomain(id: Long, domain: String): Boolean

    fun resetStoreSession()

    fun isStoreAuthenticated(): j_2<q<Boolean>>

    fun getConfigurationStatus(id: Long): j_2<q<JsonObject>>
}
