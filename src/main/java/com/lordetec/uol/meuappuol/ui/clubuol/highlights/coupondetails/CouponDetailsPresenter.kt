/*
 * Picks which coupon section CouponDetailsView reveals from the coupon's modality, and pushes the
 * stored user name to the view on start. The view field must be assigned before start or
 * showCoupon is called.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupondetails

import com.lordetec.uol.meuappuol.club.coupon.Coupon
import com.lordetec.uol.meuappuol.enums.OpenType
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter

class CouponDetailsPresenter(private val service: UserNameProvider) : BasePresenter<CouponDetailsView> {

    lateinit var view: CouponDetailsView

    override fun attachView(view: CouponDetailsView) {
        this.view = view
    }

    override fun start() {
        updateUserName()
    }

    fun showCoupon(itemCoupon: Coupon) {
        when {
            // A barcode coupon with a null barCode returns early and shows nothing.
            itemCoupon.indModality == OpenType.BARCODE.label -> view.showBarcode(
                itemCoupon.barCode ?: return
            )
            // A browser coupon with a non-empty code shows the code; a null or empty code shows
            // the browser button instead. Other modalities show nothing.
            itemCoupon.indModality == OpenType.BROWSER.label ->
                itemCoupon.couponCode.let {
                    if (!it.isNullOrEmpty())
                        view.showCouponCode(it)
                    else
                        view.showBrowserButton()
                }
        }
    }

    private fun updateUserName() {
        view.showUserName(service.getUserName())
    }

}
