/*
 * Gson wrapper whose domains key holds the list of Domain records.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.club.site

import com.google.gson.annotations.SerializedName

data class Domains (
        @SerializedName("domains") val domains: List<Domain>
)
