package com.lordetec.uol.meuappuol.ui.clubuol.search.listcoupon

import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.ui.clubuol.navigatorcoupon.CouponView

/**
 * Screen contract the presenter drives. It extends CouponView, which brings in the showCoupons that
 * opens the chosen coupons.
 */
interface ListCouponView : CouponView {
    fun showItemCount(count: Int)
    fun showEmptyState()
    fun showCoupons(listCoupon: ArrayList<CouponResult>)
    fun showFavoriteError()
    fun hideProgress()
    fun showProgress()
    fun showFavoriteUpdateError()
    fun showFavoriteRemoveError()
    fun showSearchTerm(nameSearch: String)
}
