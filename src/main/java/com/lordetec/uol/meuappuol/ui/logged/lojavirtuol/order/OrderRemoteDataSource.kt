/*
 * Implements the order data source over the store API. Each request carries the OAuth token, the
 * API token and the logged-in store ID, all read from the preferences store.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.order

import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Order
import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore

import io.reactivex.Single

import retrofit2.Response

class OrderRemoteDataSource(
    private val appSharedPreferences: PreferencesStore,
    private val storeApi: VirtuolStoreApi
) : OrderDataSource {

    /**
     * Tokens and store ID are read from preferences on each call rather than cached here.
     */
    override fun searchOrderById(orderId: String): Single<Response<Order>> {
        return storeApi.searchOrderById(
            appSharedPreferences.oauthBearerToken,
            appSharedPreferences.apiBearerToken,
            appSharedPreferences.storeLoggedId,
            orderId
        )
    }

    override fun getOrders(
        initialDateIsoFormat: String,
        finalDateIsoFormat: String,
        apiName: String,
        page: Int
    ): Single<Response<List<Order>>> {
        // The API takes the page before the date range and status, so the arguments are reordered
        // here relative to the interface signature.
        return storeApi.getOrders(
            appSharedPreferences.oauthBearerToken,
            appSharedPreferences.apiBearerToken,
            appSharedPreferences.storeLoggedId,
            page,
            initialDateIsoFormat,
            finalDateIsoFormat,
            apiName
        )
    }
}
