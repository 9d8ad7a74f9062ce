package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.DomainsListInteractor
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.DomainsListPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

/*
 * Each dependency is resolved from the container's context with empty parameters.
 */
internal class DomainsListPresenterFactory(
    private val container: k.a.c.a.a
) : Function1<k.a.b.e.a, DomainsListPresenter> {

    /**
     * Parameters are ignored; each call returns a new presenter. The scheduler resolves before the
     * interactor, and either cast throws on a null or mistyped result.
     */
    override fun invoke(parameters: k.a.b.e.a): DomainsListPresenter {
        return DomainsListPresenter(
            container.c().b().o(d_2("", SchedulerProvider::class, null, b.a())) as SchedulerProvider,
            container.c().b().o(d_2("", DomainsListInteractor::class, null, b.a())) as DomainsListInteractor
        )
    }
}
