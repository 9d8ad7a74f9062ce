package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.dashboard.DashboardService
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.dashboard.DashboardServiceImpl
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Factory class to Dashboard module linkage
 */
internal class DashboardFactory(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> DashboardService {

    /**
     * Returns a new DashboardServiceImpl on every invocation; the factory keeps no reference to
     * it.
     */
    override fun invoke(injectionParameters: k.a.b.e.a): DashboardService {
        // Lookups run in argument order, PreferencesStore then VirtuolStoreApi. A failed cast on
        // either stops construction.
        return DashboardServiceImpl(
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
