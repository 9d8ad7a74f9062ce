/*
 * Receives the coupons to display, an OpenType label telling how they open, and the partner's
 * details.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.navigatorcoupon

import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.partner.model.PartnerCoupons

interface CouponView {
    fun showCoupons(coupons: List<CouponResult>, label: String, partnerDetails: PartnerCoupons)
}
