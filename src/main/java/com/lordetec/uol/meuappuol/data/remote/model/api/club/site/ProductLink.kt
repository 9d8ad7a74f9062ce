/*
 * Gson model holding a product's url, which may be null.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.club.site

import com.google.gson.annotations.SerializedName

data class ProductLink(
        @SerializedName("url") val url: String?
)
