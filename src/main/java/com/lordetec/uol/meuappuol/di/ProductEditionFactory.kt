package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productedition.ProductRemoteService
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productedition.ProductService
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Factory class to product edition module linkage
 */
internal class ProductEditionFactory(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> ProductService {

    /**
     * Returns the productedition ProductService, built as ProductRemoteService. Keep this import
     * apart from the productmanagement ProductService.
     */
    override fun invoke(injectionParameters: k.a.b.e.a): ProductService {
        // PreferencesStore is looked up before VirtuolStoreApi. A failed cast on either throws,
        // and no service is created.
        return ProductRemoteService(
            preferencesStore = container.c().b().o(
                d_2(
                    "",
                    PreferencesStore::class,
                    null,
                    b.a()
                )
            ) as PreferencesStore,
            virtuolStoreApi = container.c().b().o(
                d_2(
                    "",
                    VirtuolStoreApi::class,
                    null,
                    b.a()
                )
            ) as VirtuolStoreApi
        )

    }
}
