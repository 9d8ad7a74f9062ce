/*
 * Gson maps the JSON keys cartoes and parcelas onto the card and installment lists.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName

data class PaymentCardResponse(
    @SerializedName("cartoes")
    val card : List<CreditCardResponse>,

    @SerializedName("parcelas")
    val installment : List<InstallmentResponse>
)
