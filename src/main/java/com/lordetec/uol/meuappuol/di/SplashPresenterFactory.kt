/*
 * Produces a SplashPresenter by resolving its interactor, scheduler provider and remote config
 * service from the held Scope each time it is invoked with DefinitionParameters.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.service.RemoteConfigService
import com.lordetec.uol.meuappuol.ui.notlogged.splash.SplashInteractor
import com.lordetec.uol.meuappuol.ui.notlogged.splash.SplashPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/*
 * Each dependency is resolved from the container's context with empty parameters.
 */
internal class SplashPresenterFactory(
    private val container: Scope
) : Function1<DefinitionParameters, SplashPresenter> {

    override fun invoke(parameters: DefinitionParameters): SplashPresenter {
        // Arguments resolve in constructor order, and a new presenter is returned per call.
        return SplashPresenter(
            container.get<SplashInteractor>(),
            container.get<SchedulerProvider>(),
            container.get<RemoteConfigService>()
        )
    }
}
