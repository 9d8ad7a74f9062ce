package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.financial.statementdetails.StatementDetailsInteractor
import com.lordetec.uol.meuappuol.ui.financial.statementdetails.StatementDetailsPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider

import k.a.b.d.d
import k.a.b.e.b

/**
 * The returned function looks up the interactor and the scheduler provider again on every call.
 * Each lookup gets its own parameters from b.a(). Each call builds a new
 * StatementDetailsPresenter. If a lookup returns a value of another type, the as cast throws
 * ClassCastException.
 */
@Suppress("FunctionNaming")
internal fun StatementDetailsBinding(
    moduleDeclaration: k.a.c.a.a,
):
    (k.a.b.e.a) -> StatementDetailsPresenter =
    {
        val interactorParameters = b.a()
        val interactorScope = moduleDeclaration.c().b()
        val interactor = interactorScope.o(
            d("", StatementDetailsInteractor::class, null, interactorParameters)
        ) as StatementDetailsInteractor
        val schedulerParameters = b.a()
        val schedulerScope = moduleDeclaration.c().b()
        val schedulerProvider = schedulerScope.o(
            d("", SchedulerProvider::class, null, schedulerParameters)
        ) as SchedulerProvider
        StatementDetailsPresenter(
            interactor,
            schedulerProvider
        )
    }
