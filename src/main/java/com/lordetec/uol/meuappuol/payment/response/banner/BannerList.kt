/*
 * Splits banners into grande items typed as BannerBig and pequeno items left untyped.
 */
package com.lordetec.uol.meuappuol.payment.response.banner

import com.google.gson.annotations.SerializedName

data class BannerList(
    @SerializedName("grande")
    val bannerBig : List<BannerBig>,

    @SerializedName("pequeno")
    private val bannerLittle : List<Any>
)
