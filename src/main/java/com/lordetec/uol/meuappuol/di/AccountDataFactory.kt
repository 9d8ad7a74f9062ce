package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.accountdata.AccountDataInteractor
import com.lordetec.uol.meuappuol.ui.logged.accountdata.AccountDataPresenter
import k.a.b.d.d_2
import k.a.b.e.b

// Resolves the interactor by type from the container.
internal class AccountDataFactory(
        private val container: k.a.c.a.a
) : (k.a.b.e.a) -> AccountDataPresenter {
    /**
     * The parameter is unused; a new presenter is created on each call.
     */
    override fun invoke(it: k.a.b.e.a): AccountDataPresenter {
        // The val has no declared type, so the type argument is given explicitly.
        val interactor = container.c().b().o<AccountDataInteractor>(
                d_2(
                        "",
                        AccountDataInteractor::class,
                        null,
                        b.a()
                )
        )
        return AccountDataPresenter(interactor)
    }
}
