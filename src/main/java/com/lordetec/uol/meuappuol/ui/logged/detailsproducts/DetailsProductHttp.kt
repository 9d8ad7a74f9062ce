/*
 * Asynchronous request for a product's URL, whose result is reported back to the given presenter.
 */
package com.lordetec.uol.meuappuol.ui.logged.detailsproducts

interface DetailsProductHttp {
    fun requestUrl(
        detailsProductPresenter: DetailsProductPresenter,
        oauthToken: String,
        productId: Int,
        position: Int
    )
}
