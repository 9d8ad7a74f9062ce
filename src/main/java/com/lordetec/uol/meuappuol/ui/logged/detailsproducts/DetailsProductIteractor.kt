/*
 * Implements both the HTTP contract and the local storage contract. Storage is delegated to
 * ProductRepository, and the URL request to UserDataHttpApi, whose queued call reports back to the
 * presenter through ProductDetailsCallback.
 */
package com.lordetec.uol.meuappuol.ui.logged.detailsproducts

import com.lordetec.uol.meuappuol.data.local.Product2
import com.lordetec.uol.meuappuol.data.local.repository.ProductRepository
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import io.reactivex.Observable

class DetailsProductIteractor(
    private val userDataHttpApi: UserDataHttpApi,
    private val productsRepository: ProductRepository
) : DetailsProductHttp, DetailsProductDatabase {
    override fun saveProduct(product: Product2) {
        productsRepository.insert(product)
    }

    override fun requestUrl(
        detailsProductPresenter: DetailsProductPresenter,
        oauthToken: String,
        productId: Int,
        position: Int
    ) {
        // The API takes position before productId, both widened to Long. enqueue returns at once,
        // and the result arrives later on the callback.
        val call = userDataHttpApi.requestUrlSecutiry(oauthToken, position.toLong(), productId.toLong())
        call.enqueue(ProductDetailsCallback(detailsProductPresenter))
    }

    override fun clearProducts() {
        productsRepository.clear()
    }

    override fun getProducts(): Observable<List<Product2>> = productsRepository.getProducts()
}
