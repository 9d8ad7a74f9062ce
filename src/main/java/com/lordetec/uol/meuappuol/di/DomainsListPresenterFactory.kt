/*
 * Builds domains list presenters from a held Koin scope, resolving the scheduler provider and the
 * interactor on each call.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.DomainsListInteractor
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.DomainsListPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/*
 * Each dependency is resolved from the container's context with empty parameters.
 */
internal class DomainsListPresenterFactory(
    private val container: Scope
) : Function1<DefinitionParameters, DomainsListPresenter> {

    /**
     * The scheduler provider is passed first here; each call yields a new presenter, and a missing
     * definition makes get throw before it is built.
     */
    override fun invoke(parameters: DefinitionParameters): DomainsListPresenter {
        return DomainsListPresenter(
            container.get<SchedulerProvider>(),
            container.get<DomainsListInteractor>()
        )
    }
}
