/*
 * Declares the three data calls the products presenter uses: the product grid, the recommendations
 * for one product id and the details for one product id. Each returns an RxJava Observable that
 * the presenter subscribes to on its own schedulers.
 */
package com.lordetec.uol.meuappuol.ui.logged.myproducts

import com.lordetec.uol.meuappuol.data.contactus.ProductMosaico
import com.lordetec.uol.meuappuol.data.contactus.ProductsDetails
import com.lordetec.uol.meuappuol.data.contactus.RecommendedList
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import io.reactivex.Observable
import retrofit2.Response

interface ProductsInteractor {

    fun fetchMosaicoProducts(
        tokenBackEnd: String,
        token: ServerToken,
        userProductsPresenter: ProductsPresenter
    ): Observable<Response<List<ProductMosaico>>>

    fun fetchRecommendedProducts(tokenApi: String, id: Long): Observable<List<RecommendedList>>

    fun fetchProductDetails(id: Long, token: String): Observable<ProductsDetails>

}
