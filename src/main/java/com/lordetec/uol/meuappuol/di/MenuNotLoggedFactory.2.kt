package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.notlogged.menunotlogged.MenuNotLoggedInteractor
import com.lordetec.uol.meuappuol.ui.notlogged.menunotlogged.MenuNotLoggedPresenter
import k.a.b.d.d_2
import k.a.b.e.b

// Resolves the interactor by type from the container.
internal class MenuNotLoggedFactory(
    private val container: k.a.c.a.a
) : (k.a.b.e.a) -> MenuNotLoggedPresenter {

    /**
     * The parameter is unused; every call creates a new presenter.
     */
    override fun invoke(it: k.a.b.e.a): MenuNotLoggedPresenter {

        // The val has no declared type, so the type argument must be written explicitly here.
        val interactor = container.c().b().o<MenuNotLoggedInteractor>(
            d_2(
                "",
                MenuNotLoggedInteractor::class,
                null,
                b.a()
            )
        )
        return MenuNotLoggedPresenter(interactor)
    }
}
