/*
 * Supplies SiteCreatorInteractor as SiteCreatorInteractorImpl, constructed with the
 * UserDataHttpApi obtained from the wrapped Koin scope.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.logged.productsuol.sitecreator.SiteCreatorInteractor
import com.lordetec.uol.meuappuol.ui.logged.productsuol.sitecreator.SiteCreatorInteractorImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal class SiteCreatorDefinition(
    private val container: Scope
) : (DefinitionParameters) -> SiteCreatorInteractor {
    /**
     * Resolution happens on each call, so every invoke returns a new interactor and fails if the
     * API is not defined in the scope.
     */
    override fun invoke(it: DefinitionParameters): SiteCreatorInteractor =
        SiteCreatorInteractorImpl(
            container.get<UserDataHttpApi>()
        )
}
