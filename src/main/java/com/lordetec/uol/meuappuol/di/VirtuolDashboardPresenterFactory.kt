/*
 * Builds VirtuolDashboardPresenter instances from a held Koin scope, resolving the scheduler
 * provider and the dashboard service on each call.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.dashboard.DashboardService
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.dashboard.VirtuolDashboardPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/*
 * Each dependency is resolved from the container's context with empty parameters.
 */
internal class VirtuolDashboardPresenterFactory(
    private val container: Scope
) : Function1<DefinitionParameters, VirtuolDashboardPresenter> {

    /**
     * Every call constructs a new presenter; should either dependency lack a definition in the
     * scope, get throws before construction.
     */
    override fun invoke(parameters: DefinitionParameters): VirtuolDashboardPresenter {
        return VirtuolDashboardPresenter(
            container.get<SchedulerProvider>(),
            container.get<DashboardService>()
        )
    }
}
