/*
 * Holds one order line as nullable values; only code, product, quantity, total and unityPrice are
 * readable from outside.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol

data class OrderDetail (
    val code: String?,
    private val gtin: String?,
    private val idProduct: Long?,
    private val idProductGrid: String?,
    val product: String?,
    val quantity : Int?,
    private val sku : String?,
    val total : Double?,
    val unityPrice : Double?
)
