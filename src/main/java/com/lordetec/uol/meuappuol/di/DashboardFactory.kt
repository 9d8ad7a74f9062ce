package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.dashboard.DashboardService
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.dashboard.DashboardServiceImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Factory class to Dashboard module linkage
 */
internal class DashboardFactory(private val container: Scope) :
    (DefinitionParameters) -> DashboardService {

    /**
     * Returns a new DashboardServiceImpl on every invocation; the factory keeps no reference to
     * it.
     */
    override fun invoke(injectionParameters: DefinitionParameters): DashboardService {
        // Lookups run in argument order, PreferencesStore then VirtuolStoreApi. A failed cast on
        // either stops construction.
        return DashboardServiceImpl(
            preferencesStore = container.get<PreferencesStore>(),
            virtuolStoreApi = container.get<VirtuolStoreApi>()
        )

    }
}
