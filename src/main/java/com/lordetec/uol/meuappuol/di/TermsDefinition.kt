/*
 * Builds a TermsRemoteInteractor from the UserDataHttpApi in the scope; here the declared type and
 * the constructed type are the same class.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.common.terms.TermsRemoteInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal class TermsDefinition(
    private val container: Scope
) : (DefinitionParameters) -> TermsRemoteInteractor {
    /**
     * Ignores its parameters and returns a new instance per call.
     */
    override fun invoke(it: DefinitionParameters): TermsRemoteInteractor =
        TermsRemoteInteractor(
            container.get<UserDataHttpApi>()
        )
}
