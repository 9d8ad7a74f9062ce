package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.detail.VirtuoStoreDetailRepository
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.detail.VirtuolDetailsService
import k.a.b.d.d_2
import k.a.b.e.b

internal class VirtuoStoreDetailDefinition(
    private val container: k.a.c.a.a
) : (k.a.b.e.a) -> VirtuolDetailsService {
    /**
     * PreferencesStore is evaluated before VirtuolStoreApi, and a failed cast on it skips the
     * second request. Each call returns a new VirtuoStoreDetailRepository and ignores it.
     */
    override fun invoke(it: k.a.b.e.a): VirtuolDetailsService =
        VirtuoStoreDetailRepository(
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
