package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.ChangePaymentApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.financial.paymentchange.paymentmethod.paymentmethodbank.ChangePaymentService
import com.lordetec.uol.meuappuol.ui.financial.paymentchange.paymentmethod.paymentmethodbank.ChangePaymentServiceImpl
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Factory class to payment method bank module linkage
 */
internal class PaymentMethodBankFactory(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> ChangePaymentService {

    /**
     * Builds a new ChangePaymentServiceImpl on every call. Among these factories, it is the only
     * one that looks up ChangePaymentApi.
     */
    override fun invoke(injectionParameters: k.a.b.e.a): ChangePaymentService {
        // PreferencesStore is looked up first, then ChangePaymentApi. Either cast throws if the
        // container returns null or another type.
        return ChangePaymentServiceImpl(
            preferencesStore = container.c().b().o(
                d_2(
                    "", PreferencesStore::class, null, b.a()
                )
            ) as PreferencesStore,
            changePaymentApi = container.c().b().o(
                d_2(
                    "", ChangePaymentApi::class, null, b.a()
                )
            ) as ChangePaymentApi
        )

    }
}
