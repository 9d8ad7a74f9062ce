/*
 * Holds sales figures for one product, where only soldTotal may be null.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol

data class TopProduct(
    val idProduct: Long,
    val name: String,
    val soldTotal: Long?,
    val unityPrice: Double
)
