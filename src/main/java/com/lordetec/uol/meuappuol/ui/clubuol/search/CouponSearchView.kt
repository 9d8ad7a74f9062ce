/*
 * Callbacks the presenter makes on the main scheduler: loading toggles around coupon queries,
 * suggestion and partner lists from the partner lookup, coupon results paired with the search
 * name, and separate empty-query, no-coupon, request-error and generic-error states.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.search

import com.lordetec.uol.meuappuol.data.remote.model.api.club.coupon.Discount
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult

interface CouponSearchView {

    fun showLoading()

    fun hideLoading()

    fun showEmptyQuery()

    fun showRequestError()

    fun showSuggestions(suggestions : ArrayList<String>)

    fun showPartnerResults(coupons : ArrayList<Discount>)

    fun showCoupons(coupons: List<CouponResult>, searchName: String)

    fun showNoCoupons()

    fun showGenericError()

    fun showResults()

    fun hideResults()
}
