package com.lordetec.uol.meuappuol.ui.clubuol.search

import com.lordetec.uol.meuappuol.data.remote.model.api.club.coupon.DiscountsCities
import com.lordetec.uol.meuappuol.data.remote.model.api.club.coupon.DiscountsWrapper
import io.reactivex.Observable
import retrofit2.Response

/**
 * Each call returns an Observable wrapping the Retrofit Response, so callers check the HTTP status
 * themselves.
 */
interface CouponSearchService {

    fun searchCouponByPartner(name: String): Observable<Response<DiscountsCities>>

    fun searchCoupon(searchTerm: String): Observable<Response<DiscountsWrapper>>
}
