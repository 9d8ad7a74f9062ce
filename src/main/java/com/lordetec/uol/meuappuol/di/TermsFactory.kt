/*
 * Creates a TermsPresenter on each call, wiring it to a TermsRemoteInteractor looked up in the
 * captured Koin scope.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.common.terms.TermsPresenter
import com.lordetec.uol.meuappuol.ui.common.terms.TermsRemoteInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Resolves the interactor by type from the container.
internal class TermsFactory(
        private val container: Scope
) : (DefinitionParameters) -> TermsPresenter {

    override fun invoke(it: DefinitionParameters): TermsPresenter {
        // The definition parameters are not used.
        val infraService = container.get<TermsRemoteInteractor>()
        return TermsPresenter(infraService)
    }

}
