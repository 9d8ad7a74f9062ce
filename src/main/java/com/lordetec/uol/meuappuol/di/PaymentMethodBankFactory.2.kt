package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.financial.paymentchange.paymentmethod.paymentmethodbank.ChangePaymentService
import com.lordetec.uol.meuappuol.ui.financial.paymentchange.paymentmethod.paymentmethodbank.ChooseBankPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Builds a ChooseBankPresenter from the scheduler and ChangePaymentService, both looked up by
 * class on every call. Casting each result pins the argument to its constructor parameter.
 */
class PaymentMethodBankFactory(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> ChooseBankPresenter {
    // Resolves the constructor dependencies from the container's instance registry.
    override fun invoke(it: k.a.b.e.a) =
        ChooseBankPresenter(container.c().b()
            .o(d_2("", SchedulerProvider::class,
                null, b.a())) as SchedulerProvider,
            container.c().b()
                .o(d_2("", ChangePaymentService::class,
                    null, b.a())) as ChangePaymentService
        )
}
