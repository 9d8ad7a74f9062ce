/*
 * Holds a token reply whose JSON keys expires_in, token_type and access_token are mapped by Gson
 * to camel-case properties.
 */
package com.lordetec.uol.meuappuol.auth

import com.google.gson.annotations.SerializedName

class TokenResponse(
        @SerializedName("expires_in") val expiresIn: Long,
        @SerializedName("token_type") val tokenType: String,
        @SerializedName("access_token") val accessToken: String
)
