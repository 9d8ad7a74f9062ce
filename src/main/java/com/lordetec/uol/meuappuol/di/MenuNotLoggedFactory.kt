/*
 * Builds a MenuNotLoggedPresenter for Koin: invoking the factory fetches an interactor from the
 * scope and passes it to a new presenter.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.notlogged.menunotlogged.MenuNotLoggedInteractor
import com.lordetec.uol.meuappuol.ui.notlogged.menunotlogged.MenuNotLoggedPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Resolves the interactor by type from the container.
internal class MenuNotLoggedFactory(
    private val container: Scope
) : (DefinitionParameters) -> MenuNotLoggedPresenter {

    override fun invoke(it: DefinitionParameters): MenuNotLoggedPresenter {

        // The interactor is looked up first, so if the scope cannot supply one, Koin throws and no
        // presenter is created.
        val interactor = container.get<MenuNotLoggedInteractor>()
        return MenuNotLoggedPresenter(interactor)
    }
}
