/*
 * Lists what the product management screen does for its presenter: toggle page and search
 * progress, show results, errors or an empty state, and open a product.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productmanagement

import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Product

interface ProductManagementView {

    fun showProgress()

    fun showPageResults(products: List<Product>, total: Int)

    fun showSearchResults(products: List<Product>)

    fun showPageError()

    fun showSearchError()

    fun showEmptyState()

    fun hideProgress()

    fun hideSearchProgress()

    fun openProductEdit(product: Product)

    fun openProductVariations(product: Product)

    fun showSearchProgress()

}
