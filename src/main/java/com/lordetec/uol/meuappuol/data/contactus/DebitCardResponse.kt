/*
 * Gson model of one debit card entry read from JSON. It implements Serializable, so it can be
 * passed as a Serializable extra.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DebitCardResponse (
    @SerializedName("accountDigit")
    private val accountDigit: String,

    @SerializedName("accountNumber")
    val accountNumber: String,

    @SerializedName("bankDigit")
    private val bankDigit: String,

    @SerializedName("bankName")
    val bankName: String,

    @SerializedName("branchNumber")
    private val branchNumber: String,

    @SerializedName("description")
    private val description: String,

    @SerializedName("id")
    val id: Int?

) : Serializable
