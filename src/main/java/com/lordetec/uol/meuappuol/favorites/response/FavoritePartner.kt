/*
 * Gson model of one favorite partner with its nested card images; isFavorite is marked @Transient,
 * so Gson neither reads nor writes it.
 */
package com.lordetec.uol.meuappuol.favorites.response

import com.google.gson.annotations.SerializedName

data class FavoritePartner(
    @SerializedName("idtPartner")
    val idtPartner: Int,
    @SerializedName("namPartner")
    val namPartner: String,
    @SerializedName("desDetachPhrase")
    val desDetachPhrase: String,
    @SerializedName("imagesCard")
    val clubUolImagesProperties: List<ClubUolImagesProperties>?,
    @Transient
    var isFavorite: Boolean
) {
    /**
     * One entry of the nullable imagesCard array, with Gson filling height, url and width by their
     * JSON keys.
     */
    data class ClubUolImagesProperties(
        @SerializedName("height")
        val height: Int,
        @SerializedName("url")
        val url: String,
        @SerializedName("width")
        val width: Int
    )
}
