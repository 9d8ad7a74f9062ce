/*
 * Callbacks the presenter uses to reveal coupon sections and the user's name on screen.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupondetails

import com.lordetec.uol.meuappuol.ui.clubuol.LoadingView

interface CouponDetailsView : LoadingView {
    fun showBrowserButton()

    fun showBarcode(couponCode: String)

    fun showCouponCode(couponCode: String)

    fun showUserName(name: String)
}
