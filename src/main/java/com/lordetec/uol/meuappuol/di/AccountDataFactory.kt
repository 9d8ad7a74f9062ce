/*
 * Creates an AccountDataPresenter on each call, wiring it to an AccountDataInteractor looked up in
 * the Koin scope held by the factory.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.accountdata.AccountDataInteractor
import com.lordetec.uol.meuappuol.ui.logged.accountdata.AccountDataPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Resolves the interactor by type from the container.
internal class AccountDataFactory(
        private val container: Scope
) : (DefinitionParameters) -> AccountDataPresenter {
    override fun invoke(it: DefinitionParameters): AccountDataPresenter {
        // The lookup runs on each invocation, not once at construction. The definition parameters
        // are not read.
        val interactor = container.get<AccountDataInteractor>()
        return AccountDataPresenter(interactor)
    }
}
