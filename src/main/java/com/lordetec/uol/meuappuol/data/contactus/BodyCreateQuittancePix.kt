/*
 * Request body for Gson; account has no @SerializedName, so its JSON key is the property name
 * itself.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class BodyCreateQuittancePix(
    @SerializedName("access_token")
    val accessToken: String,
    val account: Long,
    @SerializedName("charge_value")
    val chargeValue: BigDecimal
)
