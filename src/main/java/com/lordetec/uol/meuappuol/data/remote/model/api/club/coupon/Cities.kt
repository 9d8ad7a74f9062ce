/*
 * Gson fills this holder from the JSON count and results keys, with results listing CitiesTitle
 * entries.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.club.coupon

import com.google.gson.annotations.SerializedName

data class Cities (
        @SerializedName("count") val count: Int,
        @SerializedName("results") val results: List<CitiesTitle>
)
