package com.lordetec.uol.meuappuol.data.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is a nullable Int with autoGenerate, so inserting with id = null lets SQLite assign the
 * key. name is stored in the column "name_product_view", not under the property name.
 */
@Entity(tableName = "product_details_view")
data class Product2(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val productId: Int?,

    @ColumnInfo(name = "name_product_view")
    val name: String
)
