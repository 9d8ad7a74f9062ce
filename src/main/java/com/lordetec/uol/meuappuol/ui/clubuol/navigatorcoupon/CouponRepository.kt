/*
 * Implements CouponService by forwarding each request straight to ClubServiceApi, adding only the
 * stored user id from PreferencesStore to the place-coupon lookup.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.navigatorcoupon

import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.partner.model.PartnerCoupons
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import io.reactivex.Observable
import retrofit2.Response

class CouponRepository(
    private val preferences: PreferencesStore,
    private val api: ClubServiceApi
) : CouponService {

    /**
     * The user id is read from preferences on each call, so a change of user applies from the next
     * request.
     */
    override fun getPlaceCoupons(placeId: Int): Observable<Response<List<CouponResult>>> {
        return api.getPartnerPlace(placeId, preferences.userIdPerson)
    }

    override fun findPartnerCoupon(namPartnerNormalized: String, nameCampaing: String): Observable<PartnerCoupons> {
        return api.findPartnerCoupon(namPartnerNormalized, nameCampaing)
    }
}
