package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.financial.debitpayment.DebitPaymentPresenter
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.DebitPaymentRepository
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

/*
 * Each dependency is resolved from the container's context with empty parameters.
 */
internal class DebitPaymentPresenterFactory(
    private val container: k.a.c.a.a
) : Function1<k.a.b.e.a, DebitPaymentPresenter> {

    /**
     * The return type is inferred from the constructor. Parameters are ignored; the repository
     * resolves before the scheduler, and a failed cast throws instead of building.
     */
    override fun invoke(parameters: k.a.b.e.a) = DebitPaymentPresenter(
        container.c().b().o(d_2("", DebitPaymentRepository::class, null, b.a())) as DebitPaymentRepository,
        container.c().b().o(d_2("", SchedulerProvider::class, null, b.a())) as SchedulerProvider
    )
}
