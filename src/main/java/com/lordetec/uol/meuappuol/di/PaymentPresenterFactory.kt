/*
 * Builds a ChangePaymentPresenter on each invocation from a SchedulerProvider and a
 * ChangePaymentRemoteSource resolved from the captured Koin scope. The remote source is looked up
 * under its contract type from the presentation package.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.presentation.changepayment.contract.ChangePaymentRemoteSource
import com.lordetec.uol.meuappuol.presenter.changepayment.ChangePaymentPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Resolves the dependencies by type from the container.
internal class PaymentPresenterFactory(
        private val container: Scope
) : (DefinitionParameters) -> ChangePaymentPresenter {

    override fun invoke(it: DefinitionParameters): ChangePaymentPresenter {
        val schedulerProvider: SchedulerProvider = container.get<SchedulerProvider>()
        val infraService: ChangePaymentRemoteSource = container.get<ChangePaymentRemoteSource>()

        // The scheduler provider goes first, then the remote source, matching the constructor's
        // parameter order.
        return ChangePaymentPresenter(
                schedulerProvider,
                infraService
        )
    }
}
