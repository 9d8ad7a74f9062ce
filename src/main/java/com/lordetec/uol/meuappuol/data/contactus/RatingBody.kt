/*
 * Request body Gson serializes to JSON with the strings email, mensagem and nome and the decimal
 * pontuacao.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName

data class RatingBody(
    @SerializedName("email")
    val email: String,
    @SerializedName("mensagem")
    val mensagem: String,
    @SerializedName("nome")
    val nome: String,
    @SerializedName("pontuacao")
    val pontuacao: Double
)
