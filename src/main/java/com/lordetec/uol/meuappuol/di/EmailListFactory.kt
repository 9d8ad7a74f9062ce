package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaillist.EmailListPresenter
import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaillist.EmailListRepository
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Builds an EmailListPresenter per call, with the scheduler first and EmailListRepository second.
 * Each lookup result is cast, so a wrong registered type throws at creation.
 */
class EmailListFactory(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> EmailListPresenter {
    // Resolves the constructor dependencies from the container's instance registry.
    override fun invoke(it: k.a.b.e.a) =
        EmailListPresenter(container.c().b()
            .o(d_2("", SchedulerProvider::class,
                null, b.a())) as SchedulerProvider,
            container.c().b()
                .o(d_2("", EmailListRepository::class,
                    null, b.a())) as EmailListRepository
        )
}
