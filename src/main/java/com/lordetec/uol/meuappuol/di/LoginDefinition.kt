/*
 * Creates the LoginInteractor from the UserDataHttpApi and the RemoteConfigService held in the
 * container, and returns it as its own concrete type.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.service.RemoteConfigService
import com.lordetec.uol.meuappuol.ui.notlogged.login.LoginInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Resolves each dependency from the container's registry, in order, and builds the instance.
internal class LoginDefinition(private val container: Scope) :
    (DefinitionParameters) -> LoginInteractor {

    /**
     * The parameters are unused. A missing definition for either dependency makes container.get
     * throw before the interactor exists.
     */
    override fun invoke(parameters: DefinitionParameters): LoginInteractor {
        val userDataHttpApi = container.get<UserDataHttpApi>()
        val remoteConfigService = container.get<RemoteConfigService>()
        return LoginInteractor(
            userDataHttpApi,
            remoteConfigService
        )
    }
}
