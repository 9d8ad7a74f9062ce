package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.step.InstructionContract
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.step.InstructionPresenter
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Factory class to instruction step module linkage
 */
internal class InstructionStepFactory(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> InstructionContract {

    /**
     * Creates a separate InstructionPresenter instance every time it is invoked.
     */
    override fun invoke(injectionParameters: k.a.b.e.a): InstructionContract {
        // PreferencesStore is looked up first, then VirtuolStoreApi. Either cast throws if the
        // container returns null or a different type.
        return InstructionPresenter(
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
