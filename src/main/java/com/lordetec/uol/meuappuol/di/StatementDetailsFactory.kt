/*
 * Supplies a StatementDetailsInteractor to Koin, building the implementation with the user data
 * HTTP API resolved from the scope the factory was created with.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.financial.statementdetails.StatementDetailsInteractor
import com.lordetec.uol.meuappuol.ui.financial.statementdetails.StatementDetailsInteractorImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Factory class to Statement details module linkage
 */
internal class StatementDetailsFactory(private val container: Scope) :
    (DefinitionParameters) -> StatementDetailsInteractor {

    override fun invoke(injectionParameters: DefinitionParameters): StatementDetailsInteractor {
        // A new interactor is constructed on every call, so any state it keeps is not shared
        // between resolutions made through this factory.
        return StatementDetailsInteractorImpl(
            userDataHttpApi = container.get<UserDataHttpApi>()
        )

    }
}
