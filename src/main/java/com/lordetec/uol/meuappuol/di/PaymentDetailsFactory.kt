package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.financial.paymentdetails.PaymentDetailsInteractor
import com.lordetec.uol.meuappuol.ui.financial.paymentdetails.PaymentDetailsPresenter
import k.a.b.d.d_2
import k.a.b.e.b

// Resolves the interactor by type from the container.
internal class PaymentDetailsFactory(
    private val container: k.a.c.a.a
) : (k.a.b.e.a) -> PaymentDetailsPresenter {
    /**
     * The parameter is unused; every call returns a new presenter.
     */
    override fun invoke(it: k.a.b.e.a): PaymentDetailsPresenter {
        // The val has no declared type, so the type argument is written out explicitly.
        val interactor = container.c().b().o<PaymentDetailsInteractor>(
            d_2(
                "",
                PaymentDetailsInteractor::class,
                null,
                b.a()
            )
        )
        return PaymentDetailsPresenter(interactor)
    }
}
