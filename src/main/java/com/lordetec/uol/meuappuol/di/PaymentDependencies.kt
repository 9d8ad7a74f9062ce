package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.financial.payment.PaymentPresenter

// Factory definition: builds the presenter with dependencies resolved from the module
internal class PaymentDependencies(private val container: k.a.c.a.a) :
    Function1<k.a.b.e.a, PaymentPresenter> {
    override fun invoke(it: k.a.b.e.a): PaymentPresenter {
        // Builds a new presenter per call, with its one dependency typed by inference.
        return PaymentPresenter(container.get())
    }
}
