/*
 * Body that carries an access token with the base64pass, domain, address and name fields,
 * serialized under exactly the keys shown, including dominio and nome.
 */
package com.lordetec.uol.meuappuol.email.settings

import com.google.gson.annotations.SerializedName

data class EmailCreate(
        @SerializedName("access_token")
        val accessToken: String,
        @SerializedName("base64pass")
        val base64pass: String,
        @SerializedName("dominio")
        val dominio: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("nome")
        val nome: String
)
