package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.presentation.paymentchange.changeproduct.ChangePaymentInteractor
import com.lordetec.uol.meuappuol.presentation.paymentchange.changeproduct.ChangePaymentPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Builds a new ChangePaymentPresenter on each call. Arguments go in constructor order, scheduler
 * then interactor. A lookup whose result is not of the cast type throws at the cast.
 */
class PairViewModelFactory(private val container: k.a.c.a.a) :
        (k.a.b.e.a) -> ChangePaymentPresenter {
    // Resolves the constructor dependencies from the container's instance registry.
    override fun invoke(params: k.a.b.e.a) =
            ChangePaymentPresenter(container.c().b()
                    .o(d_2("", SchedulerProvider::class,
                            null, b.a())) as SchedulerProvider,
                    container.c().b()
                            .o(d_2("", ChangePaymentInteractor::class,
                                    null, b.a())) as ChangePaymentInteractor
            )
}
