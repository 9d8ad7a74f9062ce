/*
 * Gson model of one notification from JSON. It holds a title, body, date, user id, button label
 * and URL, icon URL, notification URL and a list of Int products.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName

data class Notification (

    @SerializedName("data")
    val date: String,

    @SerializedName("id")
    private val id: String,

    @SerializedName("idUser")
    val idUser: String,

    @SerializedName("nomeBotao")
    val nameButton: String,

    @SerializedName("produtos")
    private val products: List<Int>,

    @SerializedName("texto")
    val body: String,

    @SerializedName("titulo")
    val title: String,

    @SerializedName("urlBotao")
    val urlButton: String,

    @SerializedName("urlIcone")
    val urlIcon: String,

    @SerializedName("urlNotificacao")
    private val urlNotificacao: String
)
