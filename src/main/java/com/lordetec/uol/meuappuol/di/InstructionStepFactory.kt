package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.step.InstructionContract
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.step.InstructionPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Factory class to instruction step module linkage
 */
internal class InstructionStepFactory(private val container: Scope) :
    (DefinitionParameters) -> InstructionContract {

    /**
     * Creates a separate InstructionPresenter instance every time it is invoked.
     */
    override fun invoke(injectionParameters: DefinitionParameters): InstructionContract {
        // PreferencesStore is looked up first, then VirtuolStoreApi. Either cast throws if the
        // container returns null or a different type.
        return InstructionPresenter(
            preferencesStore = container.get<PreferencesStore>(),
            virtuolStoreApi = container.get<VirtuolStoreApi>()
        )

    }
}
