/*
 * Gson model of a Pix settlement reply, where both levels may be null.
 */
package com.lordetec.uol.meuappuol.payment.model

import com.google.gson.annotations.SerializedName

data class QuittanceByPix(
    @SerializedName("result")
    val result: Result?
) {
    data class Result(
        @SerializedName("success")
        val success: Boolean?
    )
}
