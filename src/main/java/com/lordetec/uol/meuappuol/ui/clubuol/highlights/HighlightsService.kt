/*
 * Declares the network requests used by HighlightsPresenter, each returned as an RxJava
 * Observable. Most results are wrapped in a Retrofit Response, so the presenter checks
 * isSuccessful on them. findPartnerCoupon returns PartnerCoupons without a wrapper, so the
 * presenter can only react to its error path.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.highlights

import com.lordetec.uol.meuappuol.club.campaign.CategoryList
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponPage
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.partner.model.PartnerCoupons
import com.lordetec.uol.meuappuol.payment.response.banner.BannerList
import io.reactivex.Observable
import retrofit2.Response

/**
 * Requests used by [HighlightsPresenter]
 */
internal interface HighlightsService {

    /**
     * The presenter asks for page 1 when loading the home and for any page in loadNewsPage.
     */
    fun loadNews(page: Int): Observable<Response<CouponPage>>

    fun loadBanners(): Observable<Response<ArrayList<BannerList>>>

    fun loadCategories(): Observable<Response<CategoryList>>

    /**
     * The presenter passes offset (page - 1) * 30 and limit 30.
     */
    fun loadCategoryCoupons(
        desCategory: String,
        offset: Int,
        limit: Int
    ): Observable<Response<CouponPage>>

    /**
     * The id is a String, while the favorite calls take an Int coupon id.
     */
    fun findCouponById(idtCoupon: String): Observable<Response<CouponPage>>

    fun findPartnerCoupon(
        namPartner: String,
        namCampaign: String
    ): Observable<PartnerCoupons>

    fun loadPartnerCoupons(
            namePartner: String
    ): Observable<Response<List<CouponResult>>>

    fun loadCoupons(
            idtPartner: Int
    ): Observable<Response<List<CouponResult>>>

    fun removeFavorite(
            idtCoupon: Int
    ): Observable<Response<Boolean>>

    fun addFavorite(
            idtCoupon: Int
    ): Observable<Response<Boolean>>
}
