/*
 * Produces StoreLoginRepository as StoreLoginRepositoryImpl, built from the PreferencesStore and
 * the VirtuolStoreApi resolved in the held scope.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.login.StoreLoginRepository
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.login.StoreLoginRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal class VirtuoStoreLoginDefinition(
    private val container: Scope
) : (DefinitionParameters) -> StoreLoginRepository {
    /**
     * Lookups run when invoke is called, so both types must be defined in the scope by then; each
     * call returns a new repository and ignores the parameters.
     */
    override fun invoke(it: DefinitionParameters): StoreLoginRepository =
        StoreLoginRepositoryImpl(
            container.get<PreferencesStore>(),
            container.get<VirtuolStoreApi>()
        )
}
