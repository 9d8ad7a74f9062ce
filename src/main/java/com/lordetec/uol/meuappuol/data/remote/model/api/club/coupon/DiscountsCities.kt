/*
 * Pairs a Discounts list and a Cities list parsed from one response; either may be null.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.club.coupon

import com.google.gson.annotations.SerializedName

class DiscountsCities (
        @SerializedName("discounts") val discounts: Discounts?,
        @SerializedName("cities") val cities: Cities?
)
