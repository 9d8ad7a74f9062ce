/*
 * Gson model for a discount list; the Kotlin property total is read from the JSON key count.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.club.coupon

import com.google.gson.annotations.SerializedName

class Discounts (
        @SerializedName("results") val results: List<ResultDiscounts>? = null,
        @SerializedName("count") val total : Int
)
