/*
 * Maps a user record from JSON in which id is the only public property and the others are private.
 * Because cpf is typed Any, Gson fills it with whatever JSON value arrives, for example a String
 * for text or a Double for a number.
 */
package com.lordetec.uol.meuappuol.payment.response.banner

import com.google.gson.annotations.SerializedName

data class UserIdtPerson(
    @SerializedName("alternativeName")
    private val alternativeName: String,

    @SerializedName("cnpj")
    private val cnpj: String,

    @SerializedName("cpf")
    private val cpf: Any,

    @SerializedName("creationDate")
    private val creationDate: Long,

    @SerializedName("fundationDate")
    private val fundationDate: Long,

    @SerializedName("id")
    val id: Int,

    @SerializedName("login")
    private val login: String,

    @SerializedName("name")
    private val name: String,

    @SerializedName("status")
    private val status: String,

    @SerializedName("type")
    private val type: String,

    @SerializedName("vip")
    private val vip: Boolean
)
