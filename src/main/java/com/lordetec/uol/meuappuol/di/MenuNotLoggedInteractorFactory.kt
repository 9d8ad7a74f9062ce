/*
 * Koin definition that builds a new MenuNotLoggedInteractor on each call, resolving its user-data
 * API and remote config service from the given scope and ignoring the definition parameters.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.service.RemoteConfigService
import com.lordetec.uol.meuappuol.ui.notlogged.menunotlogged.MenuNotLoggedInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Factory class to MenuNotLogged module linkage
 */
internal class MenuNotLoggedInteractorFactory(private val container: Scope) :
    (DefinitionParameters) -> MenuNotLoggedInteractor {

    /**
     * Koin's get throws if either dependency has no definition in the scope.
     */
    override fun invoke(injectionParameters: DefinitionParameters): MenuNotLoggedInteractor {
        return MenuNotLoggedInteractor(
            userDataHttpApi = container.get<UserDataHttpApi>(),
            remoteConfigService = container.get<RemoteConfigService>()
        )

    }
}
