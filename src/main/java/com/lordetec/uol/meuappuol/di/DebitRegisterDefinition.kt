package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.ChangePaymentApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.financial.paymentchange.debitregister.DebitCardDataSource
import com.lordetec.uol.meuappuol.ui.financial.paymentchange.debitregister.DebitCardRemoteDataSource
import k.a.b.d.d_2
import k.a.b.e.b

// Resolves each dependency from the container's registry, in order, and builds the instance.
internal class DebitRegisterDefinition(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> DebitCardDataSource {

    /**
     * Lookups run in order. If resolving the store throws, this call exits before the payment API
     * is requested.
     */
    override fun invoke(parameters: k.a.b.e.a): DebitCardDataSource {
        val preferencesParameters = b.a()
        val preferencesStore = container.c().b()
            .o(d_2("", PreferencesStore::class, null, preferencesParameters)) as PreferencesStore
        val changePaymentParameters = b.a()
        val changePaymentApi = container.c().b()
            .o(d_2("", ChangePaymentApi::class, null, changePaymentParameters)) as ChangePaymentApi
        // The store is resolved first and also passed first. The two types differ, so the compiler
        // rejects swapped arguments.
        return DebitCardRemoteDataSource(
            preferencesStore,
            changePaymentApi
        )
    }
}
