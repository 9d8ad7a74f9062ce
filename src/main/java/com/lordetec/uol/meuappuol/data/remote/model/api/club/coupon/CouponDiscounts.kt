package com.lordetec.uol.meuappuol.data.remote.model.api.club.coupon

import com.google.gson.annotations.SerializedName
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult

/**
 * This class is responsible for capturing the discounts in general.
 */
class CouponDiscounts (
        @SerializedName("results") val results: List<CouponResult>? = null,
        @SerializedName("total") val total : Int
)
