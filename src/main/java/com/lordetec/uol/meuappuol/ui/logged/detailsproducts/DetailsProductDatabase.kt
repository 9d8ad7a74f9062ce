/*
 * Local storage for products: save one, clear all, and observe the stored list as an Observable.
 */
package com.lordetec.uol.meuappuol.ui.logged.detailsproducts

import com.lordetec.uol.meuappuol.data.local.Product2
import io.reactivex.Observable

interface DetailsProductDatabase {
    fun saveProduct(product: Product2)

    fun clearProducts()

    fun getProducts(): Observable<List<Product2>>
}
