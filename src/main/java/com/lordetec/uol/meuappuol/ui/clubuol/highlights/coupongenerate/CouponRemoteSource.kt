/*
 * Reactive source of paged coupon requests, either by branch or by modality. Each request emits
 * the raw Retrofit Response so that callers can inspect the HTTP status.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupongenerate

import com.lordetec.uol.meuappuol.club.coupon.Coupon
import io.reactivex.Observable
import retrofit2.Response

interface CouponRemoteSource {
    /**
     * Note the order: the channel comes before the branch name here, while in getCouponsByModality
     * the modality comes before the channel.
     */
    fun getCouponsByBranch(
        isShowCoupons: Boolean,
        numPage: Int,
        lenPage: Int,
        indChannel: String,
        namBranch: String
    ): Observable<Response<Coupon>>

    fun getCouponsByModality(
        isShowCoupons: Boolean,
        numPage: Int,
        lenPage: Int,
        indModality: String,
        indChannel: String
    ): Observable<Response<Coupon>>
}
