/*
 * Lists the callbacks that ProductsPresenter makes into the screen, plus the token it reads for
 * detail reloads. Responses reach these callbacks on the presenter's main scheduler.
 */
package com.lordetec.uol.meuappuol.ui.logged.myproducts

import com.lordetec.uol.meuappuol.data.contactus.ProductMosaico
import com.lordetec.uol.meuappuol.data.contactus.ProductsDetails
import com.lordetec.uol.meuappuol.data.contactus.RecommendedProducts

interface ProductsView {

    /**
     * The presenter reads this for retries, refreshes and some openProduct paths, in place of the
     * api token.
     */
    val token:String


    /**
     * typeOfAudience is an AudienceType value derived from the products' public slugs.
     */
    fun showProducts(products: List<ProductMosaico>, typeOfAudience:Int)

    fun showError()

    fun showNoProducts()

    fun setSelectedIndex(index:Int)

    /**
     * formatDate is today's date in day/month/year form, and id is the product's
     * idProductInscription.
     */
    fun showRecommendations(recommendedList: List<RecommendedProducts>?, formatDate: String?, id: Long)

    fun showProduct(product: ProductMosaico)

    /**
     * hasUpdate receives the stored product's status string, not a flag.
     */
    fun showProductDetails(
        response: ProductsDetails,
        hasUpdate: String,
        mAbstractProduct: ProductMosaico
    )

    fun showLoading()

    fun showDetailsError()

    fun showProductId(id: Long)
}
