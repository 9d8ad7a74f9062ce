/*
 * Gson model that pairs an Int quantidade with a Double valorParcela, read under the same JSON
 * keys.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName

data class InstallmentResponse (
    @SerializedName("quantidade")
    val quantidade: Int,
    @SerializedName("valorParcela")
    val valorParcela: Double
)
