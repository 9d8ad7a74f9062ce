/*
 * Implements CouponSearchService by passing each search straight to ClubServiceApi and returning
 * its Observable of Response unchanged, so scheduling, HTTP status checks and error handling all
 * stay with the caller.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.search

import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.data.remote.model.api.club.coupon.DiscountsCities
import com.lordetec.uol.meuappuol.data.remote.model.api.club.coupon.DiscountsWrapper
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import io.reactivex.Observable
import retrofit2.Response

class CouponSearchRepository(
    appSharedPreferences: PreferencesStore,
    clubServiceApi: ClubServiceApi
) : CouponSearchService {

    private val clubService = clubServiceApi

    override fun searchCouponByPartner(name: String): Observable<Response<DiscountsCities>> =
        clubService.searchCouponByPartner(name)

    override fun searchCoupon(searchTerm: String): Observable<Response<DiscountsWrapper>> =
        clubService.searchCoupon(searchTerm)
}
