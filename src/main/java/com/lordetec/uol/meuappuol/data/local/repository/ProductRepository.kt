package com.lordetec.uol.meuappuol.data.local.repository

import com.lordetec.uol.meuappuol.data.local.ProductDetailsHelper
import g.a.j_2

/**
 * insert returns nothing, so callers never learn whether the write succeeded. clear() ends the
 * work that insert started.
 */
interface ProductRepository {

    fun insert(product: ProductDetailsHelper)

    fun getProducts(): j_2<List<ProductDetailsHelper>>

    fun clear()
}
