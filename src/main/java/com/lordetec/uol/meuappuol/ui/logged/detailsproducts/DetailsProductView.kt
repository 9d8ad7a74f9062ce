package com.lordetec.uol.meuappuol.ui.logged.detailsproducts

import com.lordetec.uol.meuappuol.data.local.ProductDetailsHelper

/**
 * Screen callbacks driven by DetailsProductPresenter.
 */
interface DetailsProductView {
    fun hideLoading()
    fun showProducts(products: List<ProductDetailsHelper>)
    fun showLoading()
    fun showUrl(url: String?)
    fun showProductAlreadyRegistered()
    fun showProductNotFound()
    fun showOpenInGoogleApp()
}
