package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.dashboard

import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.TopOrder
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.TopProduct
import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import g.a.j_2
import retrofit2.Response

/**
 * Tokens and store id are read from preferences on each call, so a changed login or store applies
 * to the next request without a new service.
 */
class DashboardServiceImpl(private val appSharedPreferences: PreferencesStore, private val storeApi: VirtuolStoreApi) :
    DashboardService {
    override fun getTopProducts(
        startDate: String,
        finalDate: String,
        days: Int
    ): j_2<Response<List<TopProduct>>> = storeApi.getProductsSummary(
        appSharedPreferences.oauth2BearerToken,
        appSharedPreferences.oauth2apiBearerToken,
        appSharedPreferences.loggedStoreId,
        startDate, finalDate, days
    )

    override fun getTopOrders(
        startDate: String,
        finalDate: String,
        days: Int
    ): j_2<Response<TopOrder>> = storeApi.getOrdersSummary(
        appSharedPreferences.oauth2BearerToken,
        appSharedPreferences.oauth2apiBearerToken,
        appSharedPreferences.loggedStoreId,
        startDate, finalDate, days
    )
}
