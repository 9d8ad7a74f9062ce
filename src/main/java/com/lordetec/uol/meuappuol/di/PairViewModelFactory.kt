/*
 * Creates a ChangePaymentPresenter on each invoke. It passes in the scheduler provider and
 * ChangePaymentInteractor taken from a Koin scope, and ignores the parameters argument.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.presentation.paymentchange.changeproduct.ChangePaymentInteractor
import com.lordetec.uol.meuappuol.presentation.paymentchange.changeproduct.ChangePaymentPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Its declared function type returns ChangePaymentPresenter, and that is also the type it
 * constructs, whatever the class name suggests.
 */
class PairViewModelFactory(private val container: Scope) :
        (DefinitionParameters) -> ChangePaymentPresenter {
    // Resolves the constructor dependencies from the container's instance registry.
    override fun invoke(params: DefinitionParameters) =
            ChangePaymentPresenter(container.get<SchedulerProvider>(),
                    container.get<ChangePaymentInteractor>()
            )
}
