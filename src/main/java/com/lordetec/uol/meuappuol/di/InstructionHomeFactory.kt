package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.home.VirtuolInstructionDataSource
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.home.VirtuolInstructionRemoteDataSource
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Factory class to instruction Home module linkage
 */
internal class InstructionHomeFactory(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> VirtuolInstructionDataSource {

    /**
     * Builds a new VirtuolInstructionRemoteDataSource on every call, looking up both dependencies
     * from the container each time.
     */
    override fun invoke(injectionParameters: k.a.b.e.a): VirtuolInstructionDataSource {
        // Arguments are evaluated in written order, so PreferencesStore is looked up before
        // VirtuolStoreApi. A lookup of the wrong type makes its cast throw.
        return VirtuolInstructionRemoteDataSource(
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
