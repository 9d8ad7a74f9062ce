package com.lordetec.uol.meuappuol.ui.clubuol.highlights

import com.lordetec.uol.meuappuol.payment.response.banner.BannerList
import com.lordetec.uol.meuappuol.club.campaign.CategoryList
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponPage
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.partner.model.PartnerCoupons
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import g.a.j_2
import retrofit2.Response

/**
 * Implements HighlightsService by forwarding to ClubServiceApi. Most calls attach the person id
 * read from PreferencesStore at call time, so a changed user is picked up on the next request.
 */
class ClubRemoteRepository(
    appSharedPreferences: PreferencesStore,
    clubServiceApi: ClubServiceApi
) : HighlightsService {

    private val preferences: PreferencesStore = appSharedPreferences
    private val clubService: ClubServiceApi = clubServiceApi

    override fun addFavorite(id: Int): j_2<Response<Boolean>> {
        return clubService.removeFavorite(
            personId = preferences.getUserIdPerson(), partnerId = id, status = "I"
        )
    }

    override fun removeFavorite(id: Int): j_2<Response<Boolean>> {
        return clubService.addFavorite(
            personId = preferences.getUserIdPerson(), partnerId = id, status = "A"
        )
    }

    override fun loadCoupons(id: Int): j_2<Response<List<CouponResult>>> {
        return clubService.getPartnerPlace(id = id, personId = preferences.getUserIdPerson())
    }

    override fun loadCategories(): j_2<Response<CategoryList>> {
        return clubService.getCategoryMenu(personId = preferences.getUserIdPerson())
    }

    override fun loadNews(id: Int): j_2<Response<CouponPage>> {
        // News pages always request 30 items. In loadCategoryCoupons the caller chooses the page
        // size.
        return clubService.getNews(id, 30, preferences.getUserIdPerson())
    }

    override fun loadCategoryCoupons(
        desCategory: String,
        page: Int,
        pageSize: Int
    ): j_2<Response<CouponPage>> {
        // No person id is sent for category pages, coupon lookups, partner coupons or banners.
        return clubService.getNewsCategory(
            desCategory = desCategory, page = page, pageSize = pageSize
        )
    }

    override fun findCouponById(idCoupon: String): j_2<Response<CouponPage>> {
        return clubService.findCouponById(id = idCoupon)
    }

    override fun findPartnerCoupon(
        namePartner: String,
        nameCampaing: String
    ): j_2<PartnerCoupons> {
        // Unlike the other methods, this result is not wrapped in Response, so callers cannot see
        // the HTTP status.
        return clubService.findPartnerCoupon(
            namePartner = namePartner,
            nameOffer = nameCampaing
        )
    }

    override fun loadPartnerCoupons(namePartner: String): j_2<Response<List<CouponResult>>> {
        return clubService.findCoupon(namePartner = namePartner)
    }

    override fun loadBanners(): j_2<Response<ArrayList<BannerList>>> {
        return clubService.getDefaultBanner()
    }
}
