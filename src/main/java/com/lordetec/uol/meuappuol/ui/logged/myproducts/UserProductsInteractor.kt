/*
 * Fulfils ProductsInteractor by forwarding each request to UserDataHttpApi, with no caching,
 * mapping or error handling of its own.
 */
package com.lordetec.uol.meuappuol.ui.logged.myproducts

import com.lordetec.uol.meuappuol.data.contactus.ProductMosaico
import com.lordetec.uol.meuappuol.data.contactus.ProductsDetails
import com.lordetec.uol.meuappuol.data.contactus.RecommendedList
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import io.reactivex.Observable
import retrofit2.Response

/**
 * Each call returns the api's Observable unchanged; the subscriber chooses the threads.
 */
class UserProductsInteractor(private val userDataHttpApi: UserDataHttpApi) : ProductsInteractor {
    override fun fetchMosaicoProducts(
        tokenBackEnd: String,
        token: ServerToken,
        userProductsPresenter: ProductsPresenter
    ): Observable<Response<List<ProductMosaico>>> {
        return userDataHttpApi.requestProductsMosaico(tokenBackEnd,token)
    }

    override fun fetchProductDetails(id: Long, token: String): Observable<ProductsDetails> {
        // The api takes the token before the id, the reverse of this method's parameter order.
        return userDataHttpApi.requestDetailsProducts(token,id)
    }

    /**
     * Passes the token first and then the product id, in the same order as this method's
     * parameters.
     */
    override fun fetchRecommendedProducts(tokenApi: String, id: Long): Observable<List<RecommendedList>> {
       return userDataHttpApi.recommendedProducts(tokenApi, id)
    }

}
