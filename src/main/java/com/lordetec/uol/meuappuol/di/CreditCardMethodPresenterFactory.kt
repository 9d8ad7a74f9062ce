/*
 * Supplies a CreditCardInteractor as a function of DefinitionParameters, building a
 * CreditCardInteractorImpl around the UserDataHttpApi fetched from the held Scope on each call.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.creditcardmethod.CreditCardInteractor
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.creditcardmethod.CreditCardInteractorImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal class CreditCardMethodPresenterFactory (
    val container: Scope
        ) : (DefinitionParameters) -> CreditCardInteractor {
        override fun invoke(parameters: DefinitionParameters): CreditCardInteractor {
        // Resolved with empty definition parameters, not with the incoming ones
        val api = container.get<UserDataHttpApi>()

        // A new instance is returned per invocation; if the scope has no UserDataHttpApi
        // definition, the Koin lookup above throws before construction.
        return CreditCardInteractorImpl(api)
        }
}
