/*
 * A Gson target that pairs the campaign list with the category list, read from the JSON keys
 * "campaigns" and "categories".
 */
package com.lordetec.uol.meuappuol.club.campaign

import com.google.gson.annotations.SerializedName
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.Category

data class CategoryList(
    @SerializedName("campaigns") val campaigns: List<Campaign>,
    @SerializedName("categories") val categories: ArrayList<Category>
)
