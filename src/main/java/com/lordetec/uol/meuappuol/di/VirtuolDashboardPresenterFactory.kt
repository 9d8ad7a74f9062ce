package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.dashboard.DashboardService
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.dashboard.VirtuolDashboardPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

/*
 * Each dependency is resolved from the container's context with empty parameters.
 */
internal class VirtuolDashboardPresenterFactory(
    private val container: k.a.c.a.a
) : Function1<k.a.b.e.a, VirtuolDashboardPresenter> {

    /**
     * Parameters are ignored. Lookups run left to right, scheduler then dashboard service; a null
     * or mistyped result throws at its cast, leaving no presenter.
     */
    override fun invoke(parameters: k.a.b.e.a): VirtuolDashboardPresenter {
        return VirtuolDashboardPresenter(
            container.c().b().o(d_2("", SchedulerProvider::class, null, b.a())) as SchedulerProvider,
            container.c().b().o(d_2("", DashboardService::class, null, b.a())) as DashboardService
        )
    }
}
