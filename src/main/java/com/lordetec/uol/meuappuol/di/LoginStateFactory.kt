/*
 * Constructs a new LoginPresenter on each invoke from the interactor and scheduler provider
 * registered in a Koin scope. The definition parameters are unused.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.notlogged.login.LoginInteractor
import com.lordetec.uol.meuappuol.ui.notlogged.login.LoginPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * The LoginInteractor lookup comes first because it is the presenter's first constructor argument.
 */
class LoginStateFactory(private val container: Scope) :
    (DefinitionParameters) -> LoginPresenter {
    // Resolves the constructor dependencies from the container's instance registry.
    override fun invoke(it: DefinitionParameters) =
        LoginPresenter(container.get<LoginInteractor>(),
            container.get<SchedulerProvider>()
        )
}
