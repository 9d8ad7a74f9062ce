/*
 * Gson model of product display data, with each field mapped by @SerializedName.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, so it has no generated equals, hashCode or copy.
 */
class ProductInfo(
    @SerializedName("fraseNaoAssinante")
    val descriptionProduct: String,

    @SerializedName("icone")
    val imageProducts: String,

    @SerializedName("nomeProduto")
    val nameProducts: String,

    @SerializedName("publico")
    val public: String,

    @SerializedName("urlProduct")
    val urlProducts: String

)
