package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.home.VirtuolHomeRepository
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.home.VirtuolHomeRepositoryImpl
import k.a.b.d.d_2
import k.a.b.e.b

internal class VirtuoStoreHomeDefinition(
    private val container: k.a.c.a.a
) : (k.a.b.e.a) -> VirtuolHomeRepository {
    /**
     * PreferencesStore is requested before VirtuolStoreApi, and if its cast throws
     * ClassCastException the second request never happens. Each call returns a new
     * VirtuolHomeRepositoryImpl.
     */
    override fun invoke(it: k.a.b.e.a): VirtuolHomeRepository =
        VirtuolHomeRepositoryImpl(
            container.c().b().o(
                d_2(
                    "",
                    PreferencesStore::class,
                    null,
                    b.a()
                )
            ) as PreferencesStore,
            container.c().b().o(
                d_2(
                    "",
                    VirtuolStoreApi::class,
                    null,
                    b.a()
                )
            ) as VirtuolStoreApi
        )
}
