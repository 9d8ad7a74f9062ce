/*
 * Lists the callbacks a dashboard screen implements so the presenter can show top products, the
 * top-order summary, loading state and errors.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.dashboard

import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.TopOrder
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.TopProduct

interface DashboardView{
    fun showTopProducts(products: List<TopProduct>)
    fun showTopProductsError()
    fun showTopOrder(top: TopOrder)
    fun showLoading()
    fun hideLoading()
    fun showError()
}
