/*
 * Gson maps the JSON key data onto date. pago is private, while date, id, total and status are
 * public.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName

data class Statement(
    @SerializedName("data")
    val date: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("total")
    val total: Double,
    @SerializedName("status")
    val status: String,
    @SerializedName("pago")
    private val pago: Double
)
