package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.ChangePaymentApi
import com.lordetec.uol.meuappuol.presentation.changepayment.contract.ChangePaymentRemoteSource
import com.lordetec.uol.meuappuol.presentation.changepayment.repository.ChangePaymentRepositoryImpl
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import k.a.b.d.d_2
import k.a.b.e.b

internal class ChangePaymentDefinition(
    private val container: k.a.c.a.a
) : (k.a.b.e.a) -> ChangePaymentRemoteSource {

    /**
     * Arguments run left to right, so PreferencesStore is requested before ChangePaymentApi. If
     * either as cast throws ClassCastException, no repository is built.
     */
    override fun invoke(it: k.a.b.e.a): ChangePaymentRemoteSource =
        ChangePaymentRepositoryImpl(
            container.c().b().o(d_2("", PreferencesStore::class, null, b.a())) as PreferencesStore,
            container.c().b().o(d_2("", ChangePaymentApi::class, null, b.a())) as ChangePaymentApi
        )
}
