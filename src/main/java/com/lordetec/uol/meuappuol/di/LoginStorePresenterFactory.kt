/*
 * Builds store login presenters from a held Koin scope, resolving the scheduler provider and the
 * login repository on every call.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.login.LoginStorePresenter
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.login.StoreLoginRepository
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/*
 * Each dependency is resolved from the container's context with empty parameters.
 */
internal class LoginStorePresenterFactory(
    private val container: Scope
) : Function1<DefinitionParameters, LoginStorePresenter> {

    /**
     * Each call makes a new presenter with the scheduler provider first; if either type is
     * undefined in the scope, get throws.
     */
    override fun invoke(parameters: DefinitionParameters): LoginStorePresenter {
        return LoginStorePresenter(
            container.get<SchedulerProvider>(),
            container.get<StoreLoginRepository>()
            )
    }
}
