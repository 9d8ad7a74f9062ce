/*
 * Implements HighlightsService by forwarding each call to ClubServiceApi and adding the stored
 * user's person id from PreferencesStore wherever the endpoint takes one. The Observables come
 * back unchanged, so subscribing, threading and error handling are left to callers. The class
 * keeps no state beyond its two injected references. It reads userIdPerson on every call rather
 * than once, so a change of signed-in user is picked up by the next request.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.highlights

import com.lordetec.uol.meuappuol.payment.response.banner.BannerList
import com.lordetec.uol.meuappuol.club.campaign.CategoryList
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponPage
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.partner.model.PartnerCoupons
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import io.reactivex.Observable
import retrofit2.Response

class ClubRemoteRepository(
    appSharedPreferences: PreferencesStore,
    clubServiceApi: ClubServiceApi
) : HighlightsService {

    private val preferences: PreferencesStore = appSharedPreferences
    private val clubService: ClubServiceApi = clubServiceApi

    /**
     * Differs from addFavorite only in the endpoint called and the fixed status flag sent with the
     * partner id.
     */
    override fun removeFavorite(id: Int): Observable<Response<Boolean>> {
        return clubService.removeFavorite(
            idtPerson = preferences.userIdPerson, idtPartner = id, indStatus = "I"
        )
    }

    override fun addFavorite(id: Int): Observable<Response<Boolean>> {
        return clubService.addFavorite(
            idtPerson = preferences.userIdPerson, idtPartner = id, indStatus = "A"
        )
    }

    override fun loadCoupons(id: Int): Observable<Response<List<CouponResult>>> {
        return clubService.getPartnerPlace(idPartner = id, idtPerson = preferences.userIdPerson)
    }

    override fun loadCategories(): Observable<Response<CategoryList>> {
        return clubService.getCategoryMenu(idtPerson = preferences.userIdPerson)
    }

    /**
     * The second argument is always 30, whatever the caller wants.
     */
    override fun loadNews(id: Int): Observable<Response<CouponPage>> {
        return clubService.getNews(id, 30, preferences.userIdPerson)
    }

    /**
     * Unlike the favorite, category and news calls, this one and the ones below send no user id,
     * so their results do not depend on who is signed in.
     */
    override fun loadCategoryCoupons(
        desCategory: String,
        page: Int,
        pageSize: Int
    ): Observable<Response<CouponPage>> {
        return clubService.getNewsCategory(
            category = desCategory, page = page, rows = pageSize
        )
    }

    override fun findCouponById(idCoupon: String): Observable<Response<CouponPage>> {
        return clubService.findCouponById(ids = idCoupon)
    }

    override fun findPartnerCoupon(
        namePartner: String,
        nameCampaing: String
    ): Observable<PartnerCoupons> {
        return clubService.findPartnerCoupon(
            namPartner = namePartner,
            namCampaign = nameCampaing
        )
    }

    override fun loadPartnerCoupons(namePartner: String): Observable<Response<List<CouponResult>>> {
        return clubService.findCoupon(lat = namePartner)
    }

    override fun loadBanners(): Observable<Response<ArrayList<BannerList>>> {
        return clubService.getDefaultBanner()
    }
}
