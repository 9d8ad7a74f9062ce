/*
 * The contract a presenter drives on the screen: lists of favorite partners and coupons, paired
 * show and hide calls for the loading, error and empty states, and a retry prompt.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.favorite.partner

import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.favorites.response.FavoritePartner

interface FavoritePartnerView {

    fun showFavoritePartners(partners: List<FavoritePartner>)

    fun showCoupons(partners: List<CouponResult>)

    fun showLoading()

    fun hideLoading()

    fun showError()

    fun hideError()

    fun showRetry()

    fun hideEmpty()

    fun showEmpty()
}
