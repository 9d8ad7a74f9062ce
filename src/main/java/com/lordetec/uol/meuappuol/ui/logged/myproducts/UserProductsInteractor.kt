package com.lordetec.uol.meuappuol.ui.logged.myproducts

import com.lordetec.uol.meuappuol.data.contactus.ProductMosaico
import com.lordetec.uol.meuappuol.data.contactus.ProductsDetails
import com.lordetec.uol.meuappuol.data.contactus.RecommendedList
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import io.reactivex.Single
import retrofit2.Response

/**
 * Each call returns the api's Single unchanged; the subscriber chooses the threads.
 */
class UserProductsInteractor(private val userDataHttpApi: UserDataHttpApi) : ProductsInteractor {
    override fun fetchMosaicoProducts(
        tokenBackEnd: String,
        token: ServerToken,
        userProductsPresenter: ProductsPresenter
    ): Single<Response<List<ProductMosaico>>> {
        return userDataHttpApi.requestProductsMosaico(tokenBackEnd,token)
    }

    override fun fetchProductDetails(id: Long, token: String): Single<ProductsDetails> {
        // The api takes the token before the id, the reverse of this method's parameters.
        return userDataHttpApi.requestDetailsProducts(token,id)
    }

    override fun fetchRecommendedProducts(tokenApi: String, id: Long): Single<List<RecommendedList>> {
       return userDataHttpApi.recommendedProducts(tokenApi, id)
    }

}
