/*
 * Creates a SiteCreatorPresenter on each call, wiring it to a SiteCreatorInteractor looked up in
 * the Koin scope held by the factory.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.productsuol.sitecreator.SiteCreatorInteractor
import com.lordetec.uol.meuappuol.ui.logged.productsuol.sitecreator.SiteCreatorPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Resolves the interactor by type from the container.
internal class SiteCreatorFactory(
        private val container: Scope
) : (DefinitionParameters) -> SiteCreatorPresenter {
    override fun invoke(it: DefinitionParameters): SiteCreatorPresenter {
        // Definition parameters are ignored. If the scope has no SiteCreatorInteractor, the lookup
        // throws and no presenter is built.
        val interactor = container.get<SiteCreatorInteractor>()
        return SiteCreatorPresenter(interactor)
    }
}
