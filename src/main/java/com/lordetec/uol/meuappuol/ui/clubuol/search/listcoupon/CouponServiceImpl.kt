/*
 * Implements FavoriteService by forwarding each call to ClubServiceApi. The user id is read from
 * PreferencesStore on every call, so requests follow whatever user is stored at that moment.
 * Nothing is cached or transformed here; scheduling and result handling belong to the caller.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.search.listcoupon

import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.favorites.response.FavoritePartnerPage
import com.lordetec.uol.meuappuol.partner.model.PartnerCoupons
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import io.reactivex.Observable
import retrofit2.Response

class CouponServiceImpl (
    appSharedPreferences: PreferencesStore,
    private val clubServiceApi: ClubServiceApi
) : FavoriteService {
    private val appPreferences: PreferencesStore = appSharedPreferences

    /**
     * Add and remove go to separate API methods, and each also passes a fixed one-letter code that
     * differs between the two.
     */
    override fun removeFavorite(id: Int): Observable<Response<Boolean>> =
        clubServiceApi.removeFavorite(appPreferences.userIdPerson , id, "I")

    override fun addFavorite(id: Int): Observable<Response<Boolean>> =
        clubServiceApi.addFavorite(appPreferences.userIdPerson , id, "A")

    override fun getPlaceCoupons(id: Int): Observable<Response<List<CouponResult>>> =
        clubServiceApi.getPartnerPlace(id, appPreferences.userIdPerson)

    override fun getFavoriteList(): Observable<Response<FavoritePartnerPage>> =
        clubServiceApi.getPartnerFavorite(appPreferences.userIdPerson)

    /**
     * This is the only call made without the user id. Its result is the bare PartnerCoupons rather
     * than a Response, so callers have no isSuccessful check.
     */
    override fun findPartnerCoupon(namPartnerNormalized: String,nameCampaing: String): Observable<PartnerCoupons> =
        clubServiceApi.findPartnerCoupon(namPartnerNormalized ,nameCampaing)

}
