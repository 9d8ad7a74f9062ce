/*
 * Koin definition that builds a ChangePaymentServiceImpl from the scope's preferences store and
 * payment-change API, one per invocation, leaving the incoming parameters unused.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.ChangePaymentApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.financial.paymentchange.paymentmethod.paymentmethodbank.ChangePaymentService
import com.lordetec.uol.meuappuol.ui.financial.paymentchange.paymentmethod.paymentmethodbank.ChangePaymentServiceImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Factory class to payment method bank module linkage
 */
internal class PaymentMethodBankServiceFactory(private val container: Scope) :
    (DefinitionParameters) -> ChangePaymentService {

    override fun invoke(injectionParameters: DefinitionParameters): ChangePaymentService {
        // Both lookups run on every call, so a missing PreferencesStore or ChangePaymentApi
        // definition shows up as a Koin error when the service is first requested.
        return ChangePaymentServiceImpl(
            appSharedPreferences = container.get<PreferencesStore>(),
            changePaymentApi = container.get<ChangePaymentApi>()
        )

    }
}
