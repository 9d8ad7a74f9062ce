/*
 * Fetches the store's products, one page by number or those matching a search string, as single
 * HTTP responses.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productmanagement

import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Product
import io.reactivex.Single
import retrofit2.Response

interface ProductService {
    fun getProducts(page: Int): Single<Response<List<Product>>>

    fun searchProducts(search: String): Single<Response<List<Product>>>

}
