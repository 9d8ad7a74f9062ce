/*
 * Holds one page of coupon results as Gson reads it; maxPerPage, maxResults and offset are typed
 * Any?, so whatever JSON type arrives is kept.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.club.news

import com.google.gson.annotations.SerializedName

data class CouponPage(

    @SerializedName("currentPage")
    val currentPage: Int,

    @SerializedName("maxPerPage")
    val maxPerPage: Any?,

    @SerializedName("maxResults")
    val maxResults: Any?,

    @SerializedName("offset")
    val offset: Any?,

    @SerializedName("results")
    val results: List<CouponResult>,

    @SerializedName("total")
    val total: Int
)
