/*
 * Contract that the activity uses to request a coupon. It extends the base presenter bound to
 * CouponGenerateView.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupongenerate

import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter

interface CouponGeneratePresenter : BasePresenter<CouponGenerateView> {
    /**
     * discountBrowser defaults to empty, which is how the activity calls it for every modality
     * except the browser one.
     */
    fun generateCoupon(
        coupon: ArrayList<CouponResult>,
        modality: String,
        selectedPosition: Int,
        discountBrowser: String = ""
    )
}
