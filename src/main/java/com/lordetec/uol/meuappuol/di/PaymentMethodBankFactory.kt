/*
 * Builds a ChooseBankPresenter for Koin from a scheduler provider and a change-payment service,
 * both resolved from the scope passed in. This factory is public and written with an expression
 * body.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.financial.paymentchange.paymentmethod.paymentmethodbank.ChangePaymentService
import com.lordetec.uol.meuappuol.ui.financial.paymentchange.paymentmethod.paymentmethodbank.ChooseBankPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

class PaymentMethodBankFactory(private val container: Scope) :
    (DefinitionParameters) -> ChooseBankPresenter {
    // Resolves the constructor dependencies from the container's instance registry.
    override fun invoke(it: DefinitionParameters) =
        ChooseBankPresenter(container.get<SchedulerProvider>(),
            container.get<ChangePaymentService>()
        )
}
