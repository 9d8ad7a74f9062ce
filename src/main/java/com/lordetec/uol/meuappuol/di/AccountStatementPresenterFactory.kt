/*
 * Builds account statement presenters from a held Koin scope, pulling the repository and the
 * scheduler provider from it on each call.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.financial.accountstatement.AccountStatementPresenter
import com.lordetec.uol.meuappuol.ui.financial.accountstatement.AccountStatementRepository
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/*
 * Each dependency is resolved from the container's context with empty parameters.
 */
internal class AccountStatementPresenterFactory(
    private val container: Scope
) : Function1<DefinitionParameters, AccountStatementPresenter> {

    /**
     * Returns a new presenter on every call; if either type lacks a definition in the scope, get
     * throws and nothing is built.
     */
    override fun invoke(parameters: DefinitionParameters): AccountStatementPresenter {
        return AccountStatementPresenter(
            container.get<AccountStatementRepository>(),
            container.get<SchedulerProvider>()
        )
    }
}
