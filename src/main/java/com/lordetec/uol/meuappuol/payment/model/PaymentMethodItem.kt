/*
 * Data value of nameMethod and image, both private and visible through toString.
 */
package com.lordetec.uol.meuappuol.payment.model

data class PaymentMethodItem constructor(
    private val nameMethod: String,
    private val image: Int
)
