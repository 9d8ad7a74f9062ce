/*
 * Contract for saving Product2 records and observing the stored list; insert and clear return
 * nothing.
 */
package com.lordetec.uol.meuappuol.data.local.repository

import com.lordetec.uol.meuappuol.data.local.Product2
import io.reactivex.Observable

interface ProductRepository {

    fun insert(product: Product2)

    fun getProducts(): Observable<List<Product2>>

    fun clear()
}
