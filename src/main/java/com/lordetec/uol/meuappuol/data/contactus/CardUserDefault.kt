/*
 * Gson maps the JSON keys access_token and idCartao onto two private properties that Kotlin code
 * outside the class cannot read.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName

data class CardUserDefault (
    @SerializedName("access_token")
    private val accessToken: String,
    @SerializedName("idCartao")
    private val idCartao: Int
)
