/*
 * Gson model of a token response that holds an access token and its type.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName

data class ApiCredentials(
    @SerializedName("access_token")
    val access_token: String,
    @SerializedName("token_type")
    val token_type: String
)
