/*
 * Gives the presenter one call for fetching products: requestProducts returns the API's Observable
 * unchanged, with no threading or mapping, so the caller picks the schedulers and handles the
 * response.
 */
package com.lordetec.uol.meuappuol.ui.common.productssale

import com.lordetec.uol.meuappuol.data.contactus.ProductInfo
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import io.reactivex.Observable
import retrofit2.Response

class ProductsInteractor(productsDataHttp: UserDataHttpApi) {
    private val api: UserDataHttpApi = productsDataHttp

    fun requestProducts(
        onFinishedListener: ProductsPresenter,
        tokenService: String
    ): Observable<Response<List<ProductInfo>>> {

        return api.requestAcsitionProducts(tokenService)
    }
}
