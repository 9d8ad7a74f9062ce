/*
 * Builds debit payment presenters from a held Koin scope, taking the repository and the scheduler
 * provider from it on each call.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.financial.debitpayment.DebitPaymentPresenter
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.DebitPaymentRepository
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/*
 * Each dependency is resolved from the container's context with empty parameters.
 */
internal class DebitPaymentPresenterFactory(
    private val container: Scope
) : Function1<DefinitionParameters, DebitPaymentPresenter> {

    /**
     * Each call of this expression body constructs a fresh presenter, and a missing definition
     * makes get throw before construction.
     */
    override fun invoke(parameters: DefinitionParameters) = DebitPaymentPresenter(
        container.get<DebitPaymentRepository>(),
        container.get<SchedulerProvider>()
    )
}
