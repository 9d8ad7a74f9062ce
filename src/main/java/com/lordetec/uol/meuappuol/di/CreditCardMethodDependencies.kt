package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.creditcardmethod.CreditCardPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Factory definition: builds the presenter with dependencies resolved from the module
internal class CreditCardMethodDependencies(private val container: Scope) :
    Function1<DefinitionParameters, CreditCardPresenter> {
    /**
     * Each get() infers its type from the parameter it fills, so argument order follows the
     * constructor.
     */
    override fun invoke(it: DefinitionParameters): CreditCardPresenter {
        return CreditCardPresenter(container.get(), container.get())
    }
}
