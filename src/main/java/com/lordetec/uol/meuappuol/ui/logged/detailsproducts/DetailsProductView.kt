/*
 * Screen operations the presenter drives: loading state, the product list, a received URL and the
 * outcomes of a product name check.
 */
package com.lordetec.uol.meuappuol.ui.logged.detailsproducts

import com.lordetec.uol.meuappuol.data.local.Product2

interface DetailsProductView {
    fun hideLoading()
    fun showProducts(products: List<Product2>)
    fun showLoading()
    fun showUrl(url: String?)
    fun showProductAlreadyRegistered()
    fun showProductNotFound()
    fun showOpenInGoogleApp()
}
