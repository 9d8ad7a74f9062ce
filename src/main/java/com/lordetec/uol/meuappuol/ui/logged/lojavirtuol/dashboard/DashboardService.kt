/*
 * Declares the dashboard's two queries, top products and top orders, each taking a date range and
 * a day count and returning a Single of the raw Retrofit response.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.dashboard

import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.TopOrder
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.TopProduct
import io.reactivex.Single
import retrofit2.Response

interface DashboardService {
    fun getTopProducts(startDate: String, finalDate: String, days: Int): Single<Response<List<TopProduct>>>
    fun getTopOrders(startDate: String, finalDate: String, days: Int): Single<Response<TopOrder>>
}
