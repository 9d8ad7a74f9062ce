/*
 * Creates a PaymentMethodsPresenter on each invoke. It resolves the interactor and then the
 * scheduler provider from a Koin scope, and the definition parameters go unused.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.PaymentMethodsInteractor
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.PaymentMethodsPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * The interactor is passed first here, unlike several sibling factories, because the argument
 * order follows this presenter's constructor.
 */
class DebitPaymentMethodsFactory(private val container: Scope) :
    (DefinitionParameters) -> PaymentMethodsPresenter {
    // Resolves the constructor dependencies from the container's instance registry.
    override fun invoke(it: DefinitionParameters) =
        PaymentMethodsPresenter(container.get<PaymentMethodsInteractor>(),
            container.get<SchedulerProvider>()
        )
}
