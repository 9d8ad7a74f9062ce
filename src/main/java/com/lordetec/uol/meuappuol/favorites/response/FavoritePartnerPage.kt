/*
 * Gson model of one page of favorite partners: the results array becomes favoritePartner, beside
 * the paging counters.
 */
package com.lordetec.uol.meuappuol.favorites.response

import com.google.gson.annotations.SerializedName

data class FavoritePartnerPage(
    @SerializedName("currentPage")
    val currentPage: Int,
    @SerializedName("maxPerPage")
    val maxPerPage: Int,
    @SerializedName("maxResults")
    val maxResults: Int,
    @SerializedName("results")
    val favoritePartner: List<FavoritePartner>,
    @SerializedName("total")
    val total: Int
)
