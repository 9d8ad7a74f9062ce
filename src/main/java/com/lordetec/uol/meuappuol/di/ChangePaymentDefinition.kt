/*
 * Supplies a ChangePaymentRemoteSource by resolving a PreferencesStore and a ChangePaymentApi from
 * a Koin scope and passing them, in that order, to ChangePaymentRepositoryImpl.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.ChangePaymentApi
import com.lordetec.uol.meuappuol.presentation.changepayment.contract.ChangePaymentRemoteSource
import com.lordetec.uol.meuappuol.presentation.changepayment.repository.ChangePaymentRepositoryImpl
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal class ChangePaymentDefinition(
    private val container: Scope
) : (DefinitionParameters) -> ChangePaymentRemoteSource {

    /**
     * Ignores its parameters; each call builds a fresh instance, and Koin throws if either
     * dependency is missing from the scope.
     */
    override fun invoke(it: DefinitionParameters): ChangePaymentRemoteSource =
        ChangePaymentRepositoryImpl(
            container.get<PreferencesStore>(),
            container.get<ChangePaymentApi>()
        )
}
