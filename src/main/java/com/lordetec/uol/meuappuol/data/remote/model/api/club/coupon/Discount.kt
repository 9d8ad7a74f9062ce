package com.lordetec.uol.meuappuol.data.remote.model.api.club.coupon

/**
 * One partner row of the search suggestions: its title and category name. idtCoupon is the term a
 * chosen row searches the coupons with, the title unless told otherwise.
 */
data class Discount (
        val title: String,
        val category: String,
        val idtCoupon: String = title
)
