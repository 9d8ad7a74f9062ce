/*
 * Produces the logged-in menu repository from the UserDataHttpApi, the ClubServiceApi and the
 * PreferencesStore. Unlike the interface-typed factories beside it, this factory declares and
 * returns the concrete MenuLoggedRepositoryImpl.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Resolves each dependency from the container's registry, in order, and builds the instance.
internal class MenuLoggedDefinition(private val container: Scope) :
    (DefinitionParameters) -> MenuLoggedRepositoryImpl {

    /**
     * Parameters are not read. The three lookups run in the same order as the constructor
     * arguments.
     */
    override fun invoke(parameters: DefinitionParameters): MenuLoggedRepositoryImpl {
        val userDataHttpApi = container.get<UserDataHttpApi>()
        val clubServiceApi = container.get<ClubServiceApi>()
        val preferencesStore = container.get<PreferencesStore>()
        return MenuLoggedRepositoryImpl(
            userDataHttpApi,
            clubServiceApi,
            preferencesStore
        )
    }
}
