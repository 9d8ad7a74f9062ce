/*
 * Callbacks through which the presenter drives the coupon screen. It inherits the loading-state
 * handling of LoadingView.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupongenerate

import com.lordetec.uol.meuappuol.club.coupon.Coupon
import com.lordetec.uol.meuappuol.ui.clubuol.LoadingView

interface CouponGenerateView : LoadingView {
    fun setPartnerName(partnerName: String)

    fun openCouponDetails(couponBarcode: Coupon, urlPromotion: String)

    fun showCouponError()

    fun showError()

    fun showFullDescription(fullDescription: String)

    /**
     * The names are expected without the spinner title, which the implementation adds at index 0.
     */
    fun setPlaces(listNames: List<String>)
}
