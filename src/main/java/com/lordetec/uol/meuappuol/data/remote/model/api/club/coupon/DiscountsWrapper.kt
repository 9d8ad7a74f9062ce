package com.lordetec.uol.meuappuol.data.remote.model.api.club.coupon

import com.google.gson.annotations.SerializedName

/**
 * This class is responsible for enclosing discounts
 */
class DiscountsWrapper(@SerializedName("discounts") val discounts: CouponDiscounts?)
