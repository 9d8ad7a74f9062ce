/*
 * Callbacks ProductsPresenter uses to move the screen between loading, product list and error
 * states.
 */
package com.lordetec.uol.meuappuol.ui.common.productssale

import com.lordetec.uol.meuappuol.data.contactus.ProductInfo

interface ProductsView {


    fun showLoading()

    fun showProducts(products: List<ProductInfo>?)

    fun showError()

}
