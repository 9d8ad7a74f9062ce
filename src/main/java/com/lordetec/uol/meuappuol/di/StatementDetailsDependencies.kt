/*
 * Gives Koin a definition function that creates a StatementDetailsPresenter from the scope
 * whenever one is requested.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.financial.statementdetailshistory.StatementDetailsPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Factory definition: builds the presenter with dependencies resolved from the module
internal class StatementDetailsDependencies(private val container: Scope) :
    Function1<DefinitionParameters, StatementDetailsPresenter> {
    override fun invoke(it: DefinitionParameters): StatementDetailsPresenter {
        // The two get() calls infer their types from the constructor parameters in order, so
        // reordering or retyping those parameters changes what gets resolved.
        return StatementDetailsPresenter(container.get(), container.get())
    }
}
