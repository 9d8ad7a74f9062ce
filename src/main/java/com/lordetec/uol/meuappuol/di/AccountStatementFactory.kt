/*
 * Supplies an AccountStatementRepository to Koin: the class is itself a function type, so a
 * definition can invoke it and get the implementation backed by the scope's UserDataHttpApi.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.financial.accountstatement.AccountStatementRepository
import com.lordetec.uol.meuappuol.ui.financial.accountstatement.AccountStatementRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Factory class to Account Statement module linkage
 */
internal class AccountStatementFactory(private val container: Scope) :
    (DefinitionParameters) -> AccountStatementRepository {

    override fun invoke(injectionParameters: DefinitionParameters): AccountStatementRepository {
        // Each call constructs a new repository, and Koin fails here if the scope has no
        // definition for UserDataHttpApi.
        return AccountStatementRepositoryImpl(
            userDataHttpApi = container.get<UserDataHttpApi>()
        )

    }
}
