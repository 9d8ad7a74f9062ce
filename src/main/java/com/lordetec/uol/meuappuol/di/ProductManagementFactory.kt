package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productmanagement.ProductService
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productmanagement.ProductServiceImpl
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Factory class to product management module linkage
 */
internal class ProductManagementFactory(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> ProductService {

    /**
     * This is the productmanagement ProductService, not the productedition one with the same
     * simple name. The import decides which one is meant.
     */
    override fun invoke(injectionParameters: k.a.b.e.a): ProductService {
        // PreferencesStore is looked up before VirtuolStoreApi. Each result is cast, and a
        // mismatch throws before the service is built.
        return ProductServiceImpl(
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
