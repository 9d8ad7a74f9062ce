/*
 * Contract for sending a product update; ProductRemoteService implements it, and
 * ProductEditionPresenter consumes the Single it returns.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productedition

import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Product
import io.reactivex.Single
import retrofit2.Response

interface ProductService {

    fun updateProduct(product: Product): Single<Response<Product>>

}
