package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.financial.paymentchange.debitregister.DebitCardDataSource
import com.lordetec.uol.meuappuol.ui.financial.paymentchange.debitregister.DebitCardPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Creates a fresh DebitCardPresenter on every invocation. Each call repeats both lookups by class,
 * scheduler first and data source second, in constructor order.
 */
class DebitCardPresenterFactory(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> DebitCardPresenter {
    // Resolves the constructor dependencies from the container's instance registry.
    override fun invoke(it: k.a.b.e.a) =
        DebitCardPresenter(container.c().b()
            .o(d_2("", SchedulerProvider::class,
                null, b.a())) as SchedulerProvider,
            container.c().b()
                .o(d_2("", DebitCardDataSource::class,
                    null, b.a())) as DebitCardDataSource
        )
}
