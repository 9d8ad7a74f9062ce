/*
 * Creates a MenuLoggedPresenter per invoke, resolving the repository and then the scheduler
 * provider from a Koin scope. Incoming definition parameters are ignored.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedPresenter
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedRepository
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Only the scope is stored, so what each lookup returns depends entirely on how that scope defines
 * the two types.
 */
class MenuLoggedFactory(private val container: Scope) :
    (DefinitionParameters) -> MenuLoggedPresenter {
    // Resolves the constructor dependencies from the container's instance registry.
    override fun invoke(it: DefinitionParameters) =
        MenuLoggedPresenter(container.get<MenuLoggedRepository>(),
            container.get<SchedulerProvider>()
        )
}
