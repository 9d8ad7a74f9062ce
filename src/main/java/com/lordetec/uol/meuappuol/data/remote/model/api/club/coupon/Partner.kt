package com.lordetec.uol.meuappuol.data.remote.model.api.club.coupon

import com.google.gson.annotations.SerializedName

/**
 * This class responsible for containing information about a partner.
 */
data class Partner (
        @SerializedName("idtPartner") val idtPartner: Int,
        @SerializedName("namPartner") val namPartner: String,
        @SerializedName("namPartnerNormalized") val namPartnerNormalized: String
)
