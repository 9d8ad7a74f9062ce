/*
 * Gson maps four JSON keys here. account and paymentMethods are private, so only quantidadeParcela
 * and valor can be read from outside the class.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName

data class PaymentCardBody(
    @SerializedName("account")
    private val account: Int,
    @SerializedName("paymentMethods")
    private val paymentMethods: String,
    @SerializedName("quantidadeParcela")
    val quantidadeParcela: Int,
    @SerializedName("valor")
    val valor: Double
)
