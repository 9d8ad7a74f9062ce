package com.lordetec.uol.meuappuol.data.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is a nullable Int with autoGenerate, so inserting with id = null lets SQLite assign the
 * key. nameProduct is stored in the column "name", not under the property name.
 */
@Entity(tableName = "Products")
data class ProductDetailsHelper(

    @PrimaryKey(autoGenerate = true)
    val id: Int?,

    @ColumnInfo(name = "name")
    val nameProduct: String
)
