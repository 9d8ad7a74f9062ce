/*
 * Gson writes sendUserEmail under the key email, so renaming the property leaves the JSON
 * unchanged. All four properties are private.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName

data class SettlementBody(
    @SerializedName("access_token")
    private val accessToken: String,
    @SerializedName("account")
    private val account: String,
    @SerializedName("valor")
    private val valor: Double,
    @SerializedName("email")
    private val sendUserEmail: String
)
