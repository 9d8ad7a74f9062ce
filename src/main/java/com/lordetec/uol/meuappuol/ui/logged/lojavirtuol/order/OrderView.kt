/*
 * Callbacks the order presenter drives: loading indicator, order lists with status and total
 * count, and error, not-found and empty states.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.order

import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Order

interface OrderView {
    fun showError()
    fun showOrders(orders: List<Order>, apiStatusName: String, totalCount: Int)
    fun showFilteredOrders(orders: List<Order>, apiStatusName: String, totalCount: Int)
    fun hideLoading()
    fun showLoading()
    fun showOrderNotFound()
    fun showEmptyState()
}
