/*
 * Defines order lookups: one by ID and one paged by date range and status, each yielding a
 * Retrofit response in an Rx Single.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.order

import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Order

import io.reactivex.Single

import retrofit2.Response

interface OrderDataSource {

    fun searchOrderById(orderId: String): Single<Response<Order>>

    fun getOrders(
        initialDateIsoFormat: String,
        finalDateIsoFormat: String,
        apiStatusName: String,
        page: Int
    ): Single<Response<List<Order>>>
}
