package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.financial.payment.PaymentPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Factory definition: builds the presenter with dependencies resolved from the module
internal class PaymentDependencies(private val container: Scope) :
    Function1<DefinitionParameters, PaymentPresenter> {
    override fun invoke(it: DefinitionParameters): PaymentPresenter {
        // Builds a new presenter per call, with its one dependency typed by inference.
        return PaymentPresenter(container.get())
    }
}
