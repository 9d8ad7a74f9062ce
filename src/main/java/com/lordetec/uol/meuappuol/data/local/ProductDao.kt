package com.lordetec.uol.meuappuol.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Room generates this DAO. product_details_view is the tableName set on Product2, so the query
 * breaks if either side is renamed alone.
 */
@Dao
interface ProductDao {

    @Insert
    fun insert(product: Product2): Completable

    @Query("SELECT * FROM product_details_view ORDER BY id DESC")
    fun getProducts(): Observable<List<Product2>>
}
