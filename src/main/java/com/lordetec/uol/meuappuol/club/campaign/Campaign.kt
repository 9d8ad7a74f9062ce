/*
 * Holds one campaign decoded by Gson from JSON, with each property bound to the key named in its
 * SerializedName annotation. It groups three image-card lists with the campaign's title, name,
 * partner, priority and start/end schedule fields.
 */
package com.lordetec.uol.meuappuol.club.campaign

import com.google.gson.annotations.SerializedName
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.ImageCard

/**
 * Properties typed Any? take whatever JSON value arrives, and Gson decodes such values as strings,
 * doubles, booleans, lists or maps, so readers must check the runtime type before use.
 */
data class Campaign(

    @SerializedName("bannerImages") val bannerImages: List<ImageCard>,
    @SerializedName("cardImages") val cardImages: List<ImageCard>,
    @SerializedName("cardPrioridadeImages") val cardPrioridadeImages: List<ImageCard>,
    @SerializedName("checked") val checked: Any?,
    @SerializedName("datEnd") val datEnd: Any?,
    @SerializedName("datStart") val datStart: Any?,
    @SerializedName("desTitleNormalized") val desTitleNormalized: String,
    @SerializedName("flgPriority") val flgPriority: Any?,
    @SerializedName("flgToAllUsers") val flgToAllUsers: Boolean,
    @SerializedName("hourEnd") val hourEnd: Any?,
    @SerializedName("hourStart") val hourStart: Any?,
    @SerializedName("idtCampaign") val idtCampaign: Int,
    @SerializedName("minuteEnd") val minuteEnd: Any?,
    @SerializedName("minuteStart") val minuteStart: Any?,
    @SerializedName("namCampaign") val namCampaign: String,
    @SerializedName("namCampaignNormalized") val namCampaignNormalized: String,
    @SerializedName("namPartnerNormalized") val namPartnerNormalized: String
)
