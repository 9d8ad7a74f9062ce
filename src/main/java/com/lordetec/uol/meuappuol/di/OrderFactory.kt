package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.order.OrderDataSource
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.order.OrderRemoteDataSource
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Factory class to order list module linkage
 */
internal class OrderFactory(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> OrderDataSource {

    /**
     * Creates a new OrderRemoteDataSource on each invocation and looks up its dependencies from
     * the container every time.
     */
    override fun invoke(injectionParameters: k.a.b.e.a): OrderDataSource {
        // PreferencesStore is looked up before VirtuolStoreApi. A null or mistyped result makes
        // its cast throw.
        return OrderRemoteDataSource(
            preferencesStore = container.c().b().o(
                d_2(
                    "", PreferencesStore::class, null, b.a()
                )
            ) as PreferencesStore,
            virtuolStoreApi = container.c().b().o(
                d_2(
                    "", VirtuolStoreApi::class, null, b.a()
                )
            ) as VirtuolStoreApi
        )

    }
}
