/*
 * Implements the dashboard queries by forwarding the caller's dates and day count to the store
 * API's products and orders summary calls. Each call is preceded by the OAuth bearer token, the
 * API bearer token and the logged store id from preferences.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.dashboard

import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.TopOrder
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.TopProduct
import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import io.reactivex.Single
import retrofit2.Response

class DashboardServiceImpl(private val appSharedPreferences: PreferencesStore, private val storeApi: VirtuolStoreApi) :
    DashboardService {
    /**
     * The three preference values are read each time the method runs; nothing is cached in this
     * class.
     */
    override fun getTopProducts(
        startDate: String,
        finalDate: String,
        days: Int
    ): Single<Response<List<TopProduct>>> = storeApi.getProductsSummary(
        appSharedPreferences.oauthBearerToken,
        appSharedPreferences.apiBearerToken,
        appSharedPreferences.storeLoggedId,
        startDate, finalDate, days
    )

    override fun getTopOrders(
        startDate: String,
        finalDate: String,
        days: Int
    ): Single<Response<TopOrder>> = storeApi.getOrdersSummary(
        appSharedPreferences.oauthBearerToken,
        appSharedPreferences.apiBearerToken,
        appSharedPreferences.storeLoggedId,
        startDate, finalDate, days
    )
}
