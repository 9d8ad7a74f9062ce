package com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupondetails

import com.lordetec.uol.meuappuol.ui.clubuol.ClubView

/**
 * Driven by CouponDetailsPresenter. For browser coupons, showCouponCode and showBrowserButton are
 * alternatives.
 */
interface CouponDetailsView : ClubView {
    fun showBrowserButton()

    fun showBarcode(couponCode: String)

    fun showCouponCode(couponCode: String)

    fun showUserName(name: String)
}
