package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productmanagement

import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Product
import g.a.j_2
import retrofit2.Response

/**
 * Each call returns the raw Retrofit Response so callers can read status and headers.
 */
interface ProductService {
    fun getProducts(page: Int): j_2<Response<List<Product>>>

    fun searchProducts(search: String): j_2<Response<List<Product>>>

}
