/*
 * Gson model describing a created site with its domain, editor and plano fields.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.club.site

import com.google.gson.annotations.SerializedName

/**
 * JSON keys site and status are read into siteName and siteStatus, where status is a boolean;
 * estatistica and site may be null.
 */
data class SiteCreator (
        @SerializedName("domain") val domain: String,
        @SerializedName("editor") val editor: String,
        @SerializedName("estatistica") val estatistica: String?,
        @SerializedName("idInscricao") val idInscricao: Int,
        @SerializedName("plano") val plano: String,
        @SerializedName("site") val siteName: String?,
        @SerializedName("status") val siteStatus: Boolean
)
