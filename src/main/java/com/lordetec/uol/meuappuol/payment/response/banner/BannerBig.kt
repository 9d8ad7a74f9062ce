/*
 * Maps one entry of the grande banner list; only pequena and couponCode are public, but the
 * private properties still count in equals and toString.
 */
package com.lordetec.uol.meuappuol.payment.response.banner

import com.google.gson.annotations.SerializedName

data class BannerBig(

    @SerializedName("alt")
    private val alt : String,

    @SerializedName("img")
    private val img : String,

    @SerializedName("pequena")
    val pequena : String,

    @SerializedName("titulo")
    private val titulo : String,

    @SerializedName("url")
    private val url : String,

    @SerializedName("cod_cupom")
    val couponCode : String

)
