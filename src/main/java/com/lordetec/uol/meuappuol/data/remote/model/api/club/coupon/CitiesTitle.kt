/*
 * Wraps one desTitle string from JSON and serves as each element of Cities.results.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.club.coupon

import com.google.gson.annotations.SerializedName

data class CitiesTitle (
        @SerializedName("desTitle") val desTitle: String
)
