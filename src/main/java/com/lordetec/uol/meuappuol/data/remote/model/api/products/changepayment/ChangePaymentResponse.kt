/*
 * Response wrapper whose nullable data field holds the change-payment result.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment

import com.google.gson.annotations.SerializedName

data class ChangePaymentResponse(
    @SerializedName("data")
    val data: ChangePaymentToCreditCardData?
)
