package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.financial.statementdetails.StatementDetailsInteractor
import com.lordetec.uol.meuappuol.ui.financial.statementdetails.StatementDetailsInteractorImpl
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Factory class to Statement details module linkage
 */
internal class StatementDetailsFactory(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> StatementDetailsInteractor {

    /**
     * Produces a new StatementDetailsInteractorImpl per call, wired to the UserDataHttpApi looked
     * up from the container.
     */
    override fun invoke(injectionParameters: k.a.b.e.a): StatementDetailsInteractor {
        // The cast throws when the lookup returns null or another type.
        return StatementDetailsInteractorImpl(
            userDataHttpApi = container.c().b().o(
                d_2(
                    "", UserDataHttpApi::class, null, b.a()
                )
            ) as UserDataHttpApi
        )

    }
}
