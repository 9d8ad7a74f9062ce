/*
 * Gson model of a product entry that carries its list of ProductChildren.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName

/**
 * Three fields are var and can be reassigned after parsing; only urlApp is declared nullable, and
 * Gson does not enforce the non-null types.
 */
data class ProductMosaico(

    @SerializedName("id")
    val id: Long,

    @SerializedName("nomeProduto")
    val nomeProduto: String,

    @SerializedName("fraseAssinante")
    val fraseAssinante: String,

    @SerializedName("publico")
    val public: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("inscricao")
    val inscriptionNumber: Int,

    @SerializedName("idProdutoInscrito")
    val idProductInscription: Int,

    @SerializedName("produtoGuardaChuva")
    var isProductGuardaChuva: Boolean,

    @SerializedName("productsChildrenDto")
    var productsChildren: List<ProductChildren>,

    @SerializedName("urlAppGoogle")
    var urlApp: String?
)
