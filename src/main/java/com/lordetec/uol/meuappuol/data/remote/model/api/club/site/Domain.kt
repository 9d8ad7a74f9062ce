/*
 * Gson model for one domain record, as held in the Domains list.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.club.site

import com.google.gson.annotations.SerializedName

/**
 * associations is typed List<Any>, so Gson fills its elements with generic maps, lists or
 * primitives rather than a specific class.
 */
data class Domain (
        @SerializedName("associations") val associations: List<Any>,
        @SerializedName("domainFromUol") val domainFromUol: String,
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("ownerDocument") val ownerDocument: String,
        @SerializedName("ownerName") val ownerName: String,
        @SerializedName("status") val status: String
)
