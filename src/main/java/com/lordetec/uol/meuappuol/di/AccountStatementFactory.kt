package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.financial.accountstatement.AccountStatementRepository
import com.lordetec.uol.meuappuol.ui.financial.accountstatement.AccountStatementRepositoryImpl
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Factory class to Account Statement module linkage
 */
internal class AccountStatementFactory(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> AccountStatementRepository {

    /**
     * Returns a fresh AccountStatementRepositoryImpl on each call; this factory caches nothing.
     */
    override fun invoke(injectionParameters: k.a.b.e.a): AccountStatementRepository {
        // The cast to UserDataHttpApi throws if the container yields null or another type, so
        // creation fails here.
        return AccountStatementRepositoryImpl(
            userDataHttpApi = container.c().b().o(
                d_2(
                    "", UserDataHttpApi::class, null, b.a()
                )
            ) as UserDataHttpApi
        )

    }
}
