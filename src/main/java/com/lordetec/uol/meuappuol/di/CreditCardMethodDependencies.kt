package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.creditcardmethod.CreditCardPresenter

// Factory definition: builds the presenter with dependencies resolved from the module
internal class CreditCardMethodDependencies(private val container: k.a.c.a.a) :
    Function1<k.a.b.e.a, CreditCardPresenter> {
    /**
     * Each get() infers its type from the parameter it fills, so argument order follows the
     * constructor.
     */
    override fun invoke(it: k.a.b.e.a): CreditCardPresenter {
        return CreditCardPresenter(container.get(), container.get())
    }
}
