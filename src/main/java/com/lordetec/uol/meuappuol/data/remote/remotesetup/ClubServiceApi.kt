/*
 * Declares Retrofit endpoints for the club feature: favorite partners, category menus, coupon
 * search and news, coupon generation, banners and membership checks. None send an Authorization
 * header; the user is identified by idtPerson in the path or query, or by a ServerToken body for
 * clubeuol/me and clubeuol/has. Every result except findPartnerCoupon is wrapped in Response, so
 * HTTP errors arrive through onNext.
 */
package com.lordetec.uol.meuappuol.data.remote.remotesetup

import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponPage
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.data.remote.model.api.club.coupon.DiscountsCities
import com.lordetec.uol.meuappuol.data.remote.model.api.club.coupon.DiscountsWrapper
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.payment.response.banner.IdtPerson
import com.lordetec.uol.meuappuol.club.campaign.CategoryList
import com.lordetec.uol.meuappuol.club.coupon.Coupon
import com.lordetec.uol.meuappuol.favorites.response.FavoritePartnerPage
import com.lordetec.uol.meuappuol.partner.model.PartnerCoupons
import com.lordetec.uol.meuappuol.payment.response.banner.BannerList

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ClubServiceApi {

    /**
     * Kotlin compiles the defaults into a helper that calls the proxy with filled values, so
     * omitting them still sends numRows=99 and page=1.
     */
    @GET("clubeuol/coupon/favoritePartners")
    fun getPartnerFavorite(
        @Query("idtPerson") idtPerson: Int,
        @Query("numRows") size: Int = 99,
        @Query("page") page: Int = 1
    ): Observable<Response<FavoritePartnerPage>>

    @GET("clubeuol/category/menu/{idtPerson}")
    fun getCategoryMenu(@Path("idtPerson") idtPerson: Int): Observable<Response<CategoryList>>

    /**
     * Posts to the same URL with the same query names as removeFavorite; only the indStatus value
     * the caller passes tells the two requests apart.
     */
    @POST("clubeuol/userFavorite/save/{idtPerson}")
    fun addFavorite(
        @Path("idtPerson") idtPerson: Int,
        @Query("idtPartner") idtPartner: Int,
        @Query("indStatus") indStatus: String
    ): Observable<Response<Boolean>>

    /**
     * Pages by offset, while getNews pages by page; both return CouponPage.
     */
    @GET("clubeuol/coupon/find")
    fun getNewsCategory(
        @Query("desCategory") category: String,
        @Query("offset") page: Int,
        @Query("numRows") rows: Int
    ): Observable<Response<CouponPage>>

    @POST("clubeuol/userFavorite/save/{idtPerson}")
    fun removeFavorite(
        @Path("idtPerson") idtPerson: Int,
        @Query("idtPartner") idtPartner: Int,
        @Query("indStatus") indStatus: String
    ): Observable<Response<Boolean>>

    @GET("clubeuol/coupon/findByPartner/{idPartner}")
    fun getPartnerPlace(
        @Path("idPartner") idPartner: Int,
        @Query("idtPerson") idtPerson: Int
    ): Observable<Response<List<CouponResult>>>

    /**
     * Unwrapped result: a non-2xx status reaches the subscriber as an HttpException in onError.
     */
    @GET("clubeuol/partner/coupon")
    fun findPartnerCoupon(
        @Query("namPartner") namPartner: String,
        @Query("namCampaign") namCampaign: String
    ): Observable<PartnerCoupons>

    /**
     * The argument named lat is sent as the idtsExhibition query.
     */
    @GET("clubeuol/coupon/findCoupons")
    fun findCoupon(@Query("idtsExhibition") lat: String): Observable<Response<List<CouponResult>>>

    @POST("clubeuol/me")
    fun getIDTPerson(@Body serverToken: ServerToken): Observable<Response<IdtPerson>>

    @POST("clubeuol/has")
    fun getUserHasClub(@Body serverToken: ServerToken): Observable<Response<Boolean>>

    @GET("clubeuol/coupon/news")
    fun getNews(
        @Query("page") currentPage: Int,
        @Query("numRows") rows: Int,
        @Query("idtPerson") userId: Int
    ): Observable<Response<CouponPage>>

    /**
     * Same path as getNewsCategory but sends only idtsExhibition.
     */
    @GET("clubeuol/coupon/find")
    fun findCouponById(@Query("idtsExhibition") ids: String): Observable<Response<CouponPage>>

    /**
     * qIdtPerson defaults to userIdtPerson, so one id fills both the path and the idtPerson query:
     * 42 gives clubeuol/coupon/generate/42 with idtPerson=42 among the query parameters.
     */
    @POST("clubeuol/coupon/generate/{idtPerson}")
    fun generatedCoupon(
        @Path("idtPerson") userIdtPerson: Long,
        @Query("generateCode") generateCode: Boolean,
        @Query("idtClientType") idtClientType: Int,
        @Query("idtCoupon") idtCoupon: Int,
        @Query("indModality") indModality: String,
        @Query("indChannel") indChannel: String,
        @Query("idtPerson") qIdtPerson: Long = userIdtPerson
    ): Observable<Response<Coupon>>

    /**
     * Same URL as generatedCoupon; sends namBranch in place of indModality, with the same
     * idtPerson default.
     */
    @POST("clubeuol/coupon/generate/{idtPerson}")
    fun registerWebCoupon(
        @Path("idtPerson") userIdtPerson: Long,
        @Query("generateCode") generateCode: Boolean,
        @Query("idtClientType") idtClientType: Int,
        @Query("idtCoupon") idtCoupon: Int,
        @Query("indChannel") indChannel: String,
        @Query("namBranch") namBranch: String,
        @Query("idtPerson") qIdtPerson: Long = userIdtPerson
    ): Observable<Response<Coupon>>

    @GET("clubeuol/banner")
    fun getDefaultBanner(): Observable<Response<ArrayList<BannerList>>>

    @GET("clubeuol/search")
    fun searchCoupon(@Query("term") name: String): Observable<Response<DiscountsWrapper>>

    /**
     * Same term query as searchCoupon but a different path and result type.
     */
    @GET("clubeuol/search/autoComplete")
    fun searchCouponByPartner(@Query("term") name: String): Observable<Response<DiscountsCities>>
}
