package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.login.StoreLoginRepository
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.login.StoreLoginRepositoryImpl
import k.a.b.d.d_2
import k.a.b.e.b

internal class VirtuoStoreLoginDefinition(
    private val container: k.a.c.a.a
) : (k.a.b.e.a) -> StoreLoginRepository {
    /**
     * PreferencesStore is evaluated before VirtuolStoreApi, and a failed cast on it skips the
     * second request. Each call returns a new StoreLoginRepositoryImpl and ignores it.
     */
    override fun invoke(it: k.a.b.e.a): StoreLoginRepository =
        StoreLoginRepositoryImpl(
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
