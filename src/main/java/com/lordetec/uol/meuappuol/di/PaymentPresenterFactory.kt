package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.presentation.changepayment.contract.ChangePaymentRemoteSource
import com.lordetec.uol.meuappuol.presenter.changepayment.ChangePaymentPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

// Resolves the dependencies by type from the container.
internal class PaymentPresenterFactory(
        private val container: k.a.c.a.a
) : (k.a.b.e.a) -> ChangePaymentPresenter {

    /**
     * Ignores its parameter; a new presenter comes back on each call.
     */
    override fun invoke(it: k.a.b.e.a): ChangePaymentPresenter {
        // Each lookup's type argument is inferred from the declared val type.
        val schedulerProvider: SchedulerProvider = container.c().b().o(
                d_2("", SchedulerProvider::class, null, b.a()))
        val infraService: ChangePaymentRemoteSource = container.c().b().o(
                d_2("", ChangePaymentRemoteSource::class, null, b.a()))

        // Arguments are positional and must follow the constructor's order.
        return ChangePaymentPresenter(
                schedulerProvider,
                infraService
        )
    }
}
