/*
 * Provides VirtuolDetailsService by constructing VirtuoStoreDetailRepository with a
 * PreferencesStore and a VirtuolStoreApi, both resolved from the scope it holds.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.detail.VirtuoStoreDetailRepository
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.detail.VirtuolDetailsService
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal class VirtuoStoreDetailDefinition(
    private val container: Scope
) : (DefinitionParameters) -> VirtuolDetailsService {
    /**
     * The argument order follows the repository constructor; each call resolves the dependencies
     * again and yields a fresh repository, with parameters unused.
     */
    override fun invoke(it: DefinitionParameters): VirtuolDetailsService =
        VirtuoStoreDetailRepository(
            container.get<PreferencesStore>(),
            container.get<VirtuolStoreApi>()
        )
}
