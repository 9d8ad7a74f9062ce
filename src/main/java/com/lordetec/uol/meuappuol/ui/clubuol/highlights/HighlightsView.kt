/*
 * Lists the callbacks HighlightsPresenter makes on the screen; every one is delivered on the main
 * scheduler. Loading display comes from LoadingView, while hideProgress is declared here.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.highlights

import com.lordetec.uol.meuappuol.club.campaign.CategoryList
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponPage
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.partner.model.PartnerCoupons
import com.lordetec.uol.meuappuol.payment.response.banner.BannerBig
import com.lordetec.uol.meuappuol.ui.clubuol.LoadingView

/**
 * View behavior of [HighlightsFragment]
 */
interface HighlightsView : LoadingView {
    fun showError()
    fun showNewsError()
    fun showBannerError()
    fun showCategoryError()

    /**
     * Receives the filtered big banners, not categories; the category list arrives through
     * showCategoryList.
     */
    fun showCategories(banners: List<BannerBig>)

    fun showCategoryList(list: CategoryList)


    fun showNews (couponPage: CouponPage)

    fun showCoupon(coupons: CouponPage)


    fun showHome()
    fun showHomeError()
    fun showCouponNotFound()
    /**
     * openType is an OpenType label: browser with a single coupon, or barcode with the partner's
     * full coupon list.
     */
    fun showPartnerCoupon(
        coupons: List<CouponResult>,
        openType: String,
        isFilter: Boolean,
        partnerCoupons: PartnerCoupons
    )

    fun showFavoriteError()

    fun showCouponEmpty()

    fun hideProgress()

    fun showSearchError()

    fun showNewsPageError()

    /**
     * Called only when the screen is opened as a filter.
     */
    fun trackCategoryClick(desCategoryName: String, desCategoryParam: String, selectedItem: Int)


}
