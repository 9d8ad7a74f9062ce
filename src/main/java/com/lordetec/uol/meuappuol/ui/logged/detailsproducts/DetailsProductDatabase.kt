package com.lordetec.uol.meuappuol.ui.logged.detailsproducts

import com.lordetec.uol.meuappuol.data.local.ProductDetailsHelper
import io.reactivex.Observable

/**
 * Local store of ProductDetailsHelper entries used by DetailsProductPresenter.
 */
interface DetailsProductDatabase {
    fun saveProduct(product: ProductDetailsHelper)

    fun clearProducts()

    fun getProducts(): Observable<List<ProductDetailsHelper>>
}
