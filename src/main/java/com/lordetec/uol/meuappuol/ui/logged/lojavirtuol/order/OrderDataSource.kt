package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.order

import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Order

import g.a.j_2

import retrofit2.Response

/**
 * Both calls return Retrofit responses, so callers check status codes themselves.
 */
interface OrderDataSource {

    fun searchOrderById(orderId: String): j_2<Response<Order>>

    fun getOrders(
        initialDateIsoFormat: String,
        finalDateIsoFormat: String,
        apiStatusName: String,
        page: Int
    ): j_2<Response<List<Order>>>
}
