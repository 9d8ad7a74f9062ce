/*
 * Koin definition that wraps the scope's UserDataHttpApi in a SplashInteractorImpl each time it is
 * invoked.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.notlogged.splash.SplashInteractor
import com.lordetec.uol.meuappuol.ui.notlogged.splash.SplashInteractorImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal class SplashInteractorFactory(
    val container: Scope
) : (DefinitionParameters) -> SplashInteractor {
    override fun invoke(params: DefinitionParameters): SplashInteractor {
        // Resolved with empty definition parameters, not with the incoming ones
        val api = container.get<UserDataHttpApi>()

        // Nothing is cached here, so each invocation returns a new interactor.
        return SplashInteractorImpl(api)
    }
}
