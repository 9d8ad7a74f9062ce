/*
 * Gson model that carries a user's access token, email and name, each of which may be null.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName

data class DataUser (
    @SerializedName("accessToken") private val accessToken: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("name") val name: String?
)
