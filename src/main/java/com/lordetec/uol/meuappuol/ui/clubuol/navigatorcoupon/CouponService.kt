/*
 * Declares the two coupon lookups NavigatorPresenter relies on: a partner place's coupons wrapped
 * in the raw Retrofit Response, and partner coupon details found by normalized partner and
 * campaign names.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.navigatorcoupon

import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.partner.model.PartnerCoupons
import io.reactivex.Observable
import retrofit2.Response

/**
 * Coupon data for NavigatorPresenter; each call emits once.
 */
interface CouponService {

    fun getPlaceCoupons(placeId: Int): Observable<Response<List<CouponResult>>>

    fun findPartnerCoupon(namPartnerNormalized: String, nameCampaign: String): Observable<PartnerCoupons>

}
