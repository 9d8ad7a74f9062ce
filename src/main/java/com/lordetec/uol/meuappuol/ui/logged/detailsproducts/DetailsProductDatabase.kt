package com.lordetec.uol.meuappuol.ui.logged.detailsproducts

import com.lordetec.uol.meuappuol.data.local.Product2
import g.a.j_2

/**
 * Local store of Product2 entries used by DetailsProductPresenter.
 */
interface DetailsProductDatabase {
    fun saveProduct(product: Product2)

    fun clearProducts()

    fun getProducts(): j_2<List<Product2>>
}
