package com.lordetec.uol.meuappuol.data.remote.model.api.club.coupon

import com.google.gson.annotations.SerializedName
import com.lordetec.uol.meuappuol.club.campaign.Campaign
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.Category

/**
 * This class is responsible for providing information about the discounts that were retrieved from the server.
 */
data class ResultDiscounts (
        @SerializedName("desTitle") val desTitle: String,
        @SerializedName("partner") val partner: Partner,
        @SerializedName("campaign") val campaign: Campaign?,
        @SerializedName("indCouponType") val indCouponType: String,
        @SerializedName("category") val category: Category?
)
