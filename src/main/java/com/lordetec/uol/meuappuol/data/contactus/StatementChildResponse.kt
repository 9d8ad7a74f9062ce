/*
 * Implements java.io.Serializable, so instances can pass through Java serialization, which writes
 * all four fields, including the private tipo.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class StatementChildResponse(
    @SerializedName("data")
    val data: String,
    @SerializedName("descricao")
    val descricao: String,
    @SerializedName("tipo")
    private val tipo: String,
    @SerializedName("valor")
    val valor: Double
) : Serializable
