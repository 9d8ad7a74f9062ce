/*
 * Gson maps six JSON keys onto these properties, and each property name matches its key. Only
 * statusSugestoes is private, so the other five are the values callers can read.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName

data class RecommendedProducts(
    @SerializedName("iconeProduto")
    val iconeProduto: String,
    @SerializedName("mensagemRecomendacao")
    val mensagemRecomendacao: String,
    @SerializedName("nome")
    val nome: String,
    @SerializedName("statusSugestoes")
    private val statusSugestoes: Boolean,
    @SerializedName("textoBotaoRecomendacao")
    val textoBotaoRecomendacao: String,
    @SerializedName("urlBotaoProdutosRecomendados")
    val urlBotaoProdutosRecomendados: String
)
