package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productedition

import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Product
import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import g.a.j_2
import retrofit2.q

class ProductRemoteService(
        private val preferences: PreferencesStore,
        private val storeApi: VirtuolStoreApi
): ProductService {

    override fun updateProduct(product: Product): j_2<q<Product>> {
        // The tokens and store id are read from preferences on every call, so any change applies
        // to the next update. product.idProduct is passed alongside the whole product.
        return storeApi.updateProduct(
                preferences.oauthBearerToken,
                preferences.apiBearerToken,
                preferences.storeLoggedId,
                product.idProduct,
                product
        )
    }

}
