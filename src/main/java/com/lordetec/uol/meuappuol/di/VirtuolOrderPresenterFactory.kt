package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.order.OrderDataSource
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.order.VirtuolOrderPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Builds a new VirtuolOrderPresenter per call. The scheduler is passed first and the order data
 * source second, matching the constructor's parameter order.
 */
class VirtuolOrderPresenterFactory(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> VirtuolOrderPresenter {
    // Resolves the constructor dependencies from the container's instance registry.
    override fun invoke(it: k.a.b.e.a) =
        VirtuolOrderPresenter(container.c().b()
            .o(d_2("", SchedulerProvider::class,
                null, b.a())) as SchedulerProvider,
            container.c().b()
                .o(d_2("", OrderDataSource::class,
                    null, b.a())) as OrderDataSource
        )
}
