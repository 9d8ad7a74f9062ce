/*
 * Provides PaymentMethodsInteractor through PaymentMethodsInteractorImpl, whose single dependency,
 * the UserDataHttpApi, comes from the held Koin scope.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.PaymentMethodsInteractor
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.PaymentMethodsInteractorImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal class PaymentMethodsDefinition(
    private val container: Scope
) : (DefinitionParameters) -> PaymentMethodsInteractor {
    /**
     * Nothing is cached here: every call yields a new interactor, and the passed parameters play
     * no part.
     */
    override fun invoke(it: DefinitionParameters): PaymentMethodsInteractor =
        PaymentMethodsInteractorImpl(
            container.get<UserDataHttpApi>()
        )
}
