/*
 * Wires VirtuolHomeRepository to VirtuolHomeRepositoryImpl, passing the PreferencesStore and
 * VirtuolStoreApi taken from the Koin scope.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.home.VirtuolHomeRepository
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.home.VirtuolHomeRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * A function from DefinitionParameters to the repository; invoking it reads nothing from the
 * parameters and builds a new implementation from the scope each time.
 */
internal class VirtuoStoreHomeDefinition(
    private val container: Scope
) : (DefinitionParameters) -> VirtuolHomeRepository {
    override fun invoke(it: DefinitionParameters): VirtuolHomeRepository =
        VirtuolHomeRepositoryImpl(
            container.get<PreferencesStore>(),
            container.get<VirtuolStoreApi>()
        )
}
