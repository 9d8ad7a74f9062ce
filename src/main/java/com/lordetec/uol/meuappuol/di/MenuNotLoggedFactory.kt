package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.notlogged.menunotlogged.MenuNotLoggedInteractor
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Factory class to MenuNotLogged module linkage
 */
internal class MenuNotLoggedFactory(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> MenuNotLoggedInteractor {

    /**
     * The declared result type and the constructed class are the same MenuNotLoggedInteractor.
     */
    override fun invoke(injectionParameters: k.a.b.e.a): MenuNotLoggedInteractor {
        // The cast throws if the UserDataHttpApi lookup yields null or another type.
        return MenuNotLoggedInteractor(
            userDataHttpApi = container.c().b().o(
                d_2(
                    "", UserDataHttpApi::class, null, b.a()
                )
            ) as UserDataHttpApi
        )

    }
}
