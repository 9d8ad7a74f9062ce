package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.home.VirtuolInstructionDataSource
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.home.VirtuolInstructionRemoteDataSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Factory class to instruction Home module linkage
 */
internal class InstructionHomeFactory(private val container: Scope) :
    (DefinitionParameters) -> VirtuolInstructionDataSource {

    /**
     * Builds a new VirtuolInstructionRemoteDataSource on every call, looking up both dependencies
     * from the container each time.
     */
    override fun invoke(injectionParameters: DefinitionParameters): VirtuolInstructionDataSource {
        // Arguments are evaluated in written order, so PreferencesStore is looked up before
        // VirtuolStoreApi. A lookup of the wrong type makes its cast throw.
        return VirtuolInstructionRemoteDataSource(
            preferencesStore = container.get<PreferencesStore>(),
            virtuolStoreApi = container.get<VirtuolStoreApi>()
        )

    }
}
