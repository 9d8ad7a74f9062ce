package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.financial.statementdetailshistory.StatementDetailsPresenter

// Factory definition: builds the presenter with dependencies resolved from the module
internal class StatementDetailsDependencies(private val container: k.a.c.a.a) :
    Function1<k.a.b.e.a, StatementDetailsPresenter> {
    override fun invoke(it: k.a.b.e.a): StatementDetailsPresenter {
        // Each invocation builds a separate presenter; get() types follow constructor parameter
        // order.
        return StatementDetailsPresenter(container.get(), container.get())
    }
}
