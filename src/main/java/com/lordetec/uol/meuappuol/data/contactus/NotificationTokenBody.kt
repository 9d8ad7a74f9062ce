/*
 * Gson request body that sends an access token and a secret. typeMobile is "ANDROID" unless the
 * caller passes another value.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName

data class NotificationTokenBody (

    @SerializedName("access_token")
    private val accessToken: String,

    @SerializedName("secret")
    private val secret: String,

    @SerializedName("tipoMobile")
    private val typeMobile: String = "ANDROID"

)
