package com.lordetec.uol.meuappuol.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import g.a.b
import g.a.j_2

/**
 * Room generates this DAO. Products is the tableName set on ProductDetailsHelper, so the query
 * breaks if either side is renamed alone.
 */
@Dao
interface ProductDao {

    @Insert
    fun insert(product: ProductDetailsHelper): b

    @Query("SELECT * FROM Products")
    fun getProducts(): j_2<List<ProductDetailsHelper>>
}
