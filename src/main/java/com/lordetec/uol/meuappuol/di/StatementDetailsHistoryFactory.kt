package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.financial.statementdetailshistory.StatementHistoryInteractor
import com.lordetec.uol.meuappuol.ui.financial.statementdetailshistory.StatementHistoryInteractorImpl
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Factory class to Statement details history module linkage
 */
internal class StatementDetailsHistoryFactory(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> StatementHistoryInteractor {

    /**
     * Each call yields a new StatementHistoryInteractorImpl, backed by the UserDataHttpApi the
     * container gives at that moment.
     */
    override fun invoke(injectionParameters: k.a.b.e.a): StatementHistoryInteractor {
        // A null or mistyped lookup result makes the cast throw, so no interactor is built.
        return StatementHistoryInteractorImpl(
            userDataHttpApi = container.c().b().o(
                d_2(
                    "", UserDataHttpApi::class, null, b.a()
                )
            ) as UserDataHttpApi
        )

    }
}
