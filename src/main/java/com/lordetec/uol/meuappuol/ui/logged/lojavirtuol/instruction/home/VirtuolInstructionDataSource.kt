/*
 * Supplies a store's domains as a raw Retrofit response, so the presenter can be given any source.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.home

import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Store
import io.reactivex.Single
import retrofit2.Response

interface VirtuolInstructionDataSource {
    fun fetchDomains(): Single<Response<List<Store.Domain>>>
}
