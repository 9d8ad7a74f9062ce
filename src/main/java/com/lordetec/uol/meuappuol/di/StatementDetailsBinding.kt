package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.financial.statementdetails.StatementDetailsInteractor
import com.lordetec.uol.meuappuol.ui.financial.statementdetails.StatementDetailsPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.emptyParametersHolder
import org.koin.core.parameter.DefinitionParameters


/**
 * The returned function looks up the interactor and the scheduler provider again on every call.
 * Each lookup gets its own parameters from emptyParametersHolder(). Each call builds a new
 * StatementDetailsPresenter. If a lookup returns a value of another type, the as cast throws
 * ClassCastException.
 */
@Suppress("FunctionNaming")
internal fun StatementDetailsBinding(
    moduleDeclaration: Scope,
):
    (DefinitionParameters) -> StatementDetailsPresenter =
    {
        val interactorScope = moduleDeclaration
        val interactor = interactorScope.get<StatementDetailsInteractor>()
        val schedulerScope = moduleDeclaration
        val schedulerProvider = schedulerScope.get<SchedulerProvider>()
        StatementDetailsPresenter(
            interactor,
            schedulerProvider
        )
    }
