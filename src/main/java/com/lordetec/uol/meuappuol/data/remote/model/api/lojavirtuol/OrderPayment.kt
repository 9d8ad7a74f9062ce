/*
 * Holds an order's payment data; only paymentMethod and totalParcels are readable from outside.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol

data class OrderPayment (
    private val description: String?,
    private val idOrderPayment : Long?,
    val paymentMethod: String?,
    val totalParcels : Long?
)
