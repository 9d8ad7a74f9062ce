/*
 * Implements CouponRemoteSource by forwarding each request to ClubServiceApi with the current
 * user's id added as the first argument. The id is read from PreferencesStore at each call, not
 * cached, so a change of user takes effect on the next request.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupongenerate

import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.club.coupon.Coupon
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import io.reactivex.Observable
import retrofit2.Response

class CouponRemoteSourceImpl(
    private val appSharedPreferences: PreferencesStore,
    private val clubServiceApi: ClubServiceApi
) : CouponRemoteSource {

    override fun getCouponsByBranch(
        isShowCoupons: Boolean,
        numPage: Int,
        lenPage: Int,
        indChannel: String,
        namBranch: String
    ): Observable<Response<Coupon>> {
        // Requests by branch go to registerWebCoupon, with the paging, channel and branch values
        // passed through unchanged and in the same order.
        return clubServiceApi.registerWebCoupon(
            appSharedPreferences.userIdPerson.toLong(),
            isShowCoupons,
            numPage,
            lenPage,
            indChannel,
            namBranch
        )
    }

    override fun getCouponsByModality(
        isShowCoupons: Boolean,
        numPage: Int,
        lenPage: Int,
        indModality: String,
        indChannel: String
    ): Observable<Response<Coupon>> {
        // Requests by modality go to generatedCoupon, passing the modality before the channel just
        // as the interface declares them.
        return clubServiceApi.generatedCoupon(
            appSharedPreferences.userIdPerson.toLong(),
            isShowCoupons,
            numPage,
            lenPage,
            indModality,
            indChannel
        )
    }
}
