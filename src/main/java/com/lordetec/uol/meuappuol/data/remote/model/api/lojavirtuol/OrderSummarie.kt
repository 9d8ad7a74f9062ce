/*
 * Pairs a non-null quantity with a nullable status and total value.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol

data class OrderSummarie (
    val quantity : Int,
    val status: String?,
    val totalValue : Double?
)
