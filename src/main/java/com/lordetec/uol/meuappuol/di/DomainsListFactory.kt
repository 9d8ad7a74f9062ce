/*
 * Supplies a DomainsListInteractor to Koin. Invoking the factory builds the implementation from
 * two scope lookups, the user data HTTP API and the preferences store.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.DomainsListInteractor
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.DomainsListInteractorImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Factory class to Domains list module linkage
 */
internal class DomainsListFactory(private val container: Scope) :
    (DefinitionParameters) -> DomainsListInteractor {

    override fun invoke(injectionParameters: DefinitionParameters): DomainsListInteractor {
        // The arguments are named, so the two lookups run in the order written here rather than in
        // the constructor's parameter order, and a new interactor is built each time.
        return DomainsListInteractorImpl(
            userDataHttpApi = container.get<UserDataHttpApi>(),
            appSharedPreferences = container.get<PreferencesStore>()
        )

    }
}
