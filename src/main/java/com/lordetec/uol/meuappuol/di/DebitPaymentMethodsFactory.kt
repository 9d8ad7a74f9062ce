package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.PaymentMethodsInteractor
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.PaymentMethodsPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * As in the login factory, the interactor is passed before the scheduler, following
 * PaymentMethodsPresenter's parameter order. Each invocation resolves both by class and builds a
 * new presenter.
 */
class DebitPaymentMethodsFactory(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> PaymentMethodsPresenter {
    // Resolves the constructor dependencies from the container's instance registry.
    override fun invoke(it: k.a.b.e.a) =
        PaymentMethodsPresenter(container.c().b()
            .o(d_2("", PaymentMethodsInteractor::class,
                null, b.a())
            ) as PaymentMethodsInteractor,
            container.c().b()
                .o(d_2("", SchedulerProvider::class,
                    null, b.a())) as SchedulerProvider
        )
}
