package com.lordetec.uol.meuappuol.ui.clubuol.search

import com.lordetec.uol.meuappuol.data.remote.model.api.club.coupon.DiscountsCities
import com.lordetec.uol.meuappuol.data.remote.model.api.club.coupon.DiscountsWrapper
import g.a.j_2
import retrofit2.Response

/**
 * Each call returns a j_2 wrapping the Retrofit Response, so callers check the HTTP status
 * themselves.
 */
interface CouponSearchService {

    fun searchCouponByPartner(name: String): j_2<Response<DiscountsCities>>

    fun searchCoupon(searchTerm: String): j_2<Response<DiscountsWrapper>>
}
