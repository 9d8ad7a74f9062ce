/*
 * Supplies a StatementHistoryInteractor to Koin. The class is a function from definition
 * parameters to the interactor, built from the scope's user data HTTP API.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.financial.statementdetailshistory.StatementHistoryInteractor
import com.lordetec.uol.meuappuol.ui.financial.statementdetailshistory.StatementHistoryInteractorImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Factory class to Statement details history module linkage
 */
internal class StatementDetailsHistoryFactory(private val container: Scope) :
    (DefinitionParameters) -> StatementHistoryInteractor {

    override fun invoke(injectionParameters: DefinitionParameters): StatementHistoryInteractor {
        // The interface here is StatementHistoryInteractor from the statementdetailshistory
        // package, which is distinct from the statement details interactor despite the similar
        // factory name.
        return StatementHistoryInteractorImpl(
            userDataHttpApi = container.get<UserDataHttpApi>()
        )

    }
}
