/*
 * Gson request body naming an account and credit card for a payment change, sent with an access
 * token.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment

import com.google.gson.annotations.SerializedName

data class PaymentFormChange(
    @SerializedName("access_token") private val accessToken: String,
    @SerializedName("accountId") private val accountId: Int,
    @SerializedName("creditCardId") private val creditCardId: Int
)
