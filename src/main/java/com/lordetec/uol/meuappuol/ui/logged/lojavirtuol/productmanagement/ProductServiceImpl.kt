/*
 * Implements ProductService by sending each request to the store API together with the OAuth
 * token, API token and logged-in store id kept in preferences, returning the response unchanged.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productmanagement

import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Product
import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import io.reactivex.Single
import retrofit2.Response

class ProductServiceImpl(
    private val appSharedPreferences: PreferencesStore,
    private val storeApi: VirtuolStoreApi
): ProductService {

    override fun getProducts(page: Int): Single<Response<List<Product>>> =
        storeApi.getProducts(appSharedPreferences.oauthBearerToken,
            appSharedPreferences.apiBearerToken,
            appSharedPreferences.storeLoggedId,
            page)

    override fun searchProducts(search: String): Single<Response<List<Product>>> =
        storeApi.searchProduct(appSharedPreferences.oauthBearerToken,
            appSharedPreferences.apiBearerToken,
            appSharedPreferences.storeLoggedId,
            search)

}
