/*
 * Gson model of a response envelope: a ProductLink body plus the status given both as a string and
 * as an integer value.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.club.site

import com.google.gson.annotations.SerializedName

data class DigitalSecurity (
        @SerializedName("body") val body: ProductLink,
        @SerializedName("statusCode") val statusCode: String,
        @SerializedName("statusCodeValue") val statusCodeValue: Int
)
