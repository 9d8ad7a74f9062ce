/*
 * Sends a product update to the store API. Each call reads the two bearer tokens and the logged
 * store id from PreferencesStore and passes them with the product's id and body.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productedition

import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Product
import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import io.reactivex.Single
import retrofit2.Response

class ProductRemoteService(
        private val preferences: PreferencesStore,
        private val storeApi: VirtuolStoreApi
): ProductService {

    /**
     * The Single is returned without being subscribed, so the caller chooses its schedulers, as
     * ProductEditionPresenter does.
     */
    override fun updateProduct(product: Product): Single<Response<Product>> {
        return storeApi.updateProduct(
                preferences.oauthBearerToken,
                preferences.apiBearerToken,
                preferences.storeLoggedId,
                product.idProduct,
                product
        )
    }

}
