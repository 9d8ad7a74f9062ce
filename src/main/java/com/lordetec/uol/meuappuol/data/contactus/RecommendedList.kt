/*
 * Gson fills recommendedProducts from the JSON key body. The two status fields are private and
 * cannot be read from outside the class.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName

data class RecommendedList(
    @SerializedName("body")
    val recommendedProducts: List<RecommendedProducts>,
    @SerializedName("statusCode")
    private val statusCode: String,
    @SerializedName("statusCodeValue")
    private val statusCodeValue: Int
)
