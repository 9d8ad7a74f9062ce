package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.financial.accountstatement.AccountStatementPresenter
import com.lordetec.uol.meuappuol.ui.financial.accountstatement.AccountStatementRepository
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

/*
 * Each dependency is resolved from the container's context with empty parameters.
 */
internal class AccountStatementPresenterFactory(
    private val container: k.a.c.a.a
) : Function1<k.a.b.e.a, AccountStatementPresenter> {

    /**
     * Argument order fixes resolution order: repository, then scheduler. Parameters are ignored; a
     * null or mistyped lookup throws from its cast and no presenter is built.
     */
    override fun invoke(parameters: k.a.b.e.a): AccountStatementPresenter {
        return AccountStatementPresenter(
            container.c().b().o(d_2("", AccountStatementRepository::class, null, b.a())) as AccountStatementRepository,
            container.c().b().o(d_2("", SchedulerProvider::class, null, b.a())) as SchedulerProvider
        )
    }
}
