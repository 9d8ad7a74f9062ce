/*
 * Builds the debit card data source for the container. It combines the PreferencesStore and the
 * ChangePaymentApi in a DebitCardRemoteDataSource, which callers receive as a DebitCardDataSource.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.ChangePaymentApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.financial.paymentchange.debitregister.DebitCardDataSource
import com.lordetec.uol.meuappuol.ui.financial.paymentchange.debitregister.DebitCardRemoteDataSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Resolves each dependency from the container's registry, in order, and builds the instance.
internal class DebitRegisterDefinition(private val container: Scope) :
    (DefinitionParameters) -> DebitCardDataSource {

    /**
     * Ignores the lookup parameters. Both dependencies must already be registered, because
     * container.get throws when a type has no definition.
     */
    override fun invoke(parameters: DefinitionParameters): DebitCardDataSource {
        val preferencesStore = container.get<PreferencesStore>()
        val changePaymentApi = container.get<ChangePaymentApi>()
        return DebitCardRemoteDataSource(
            preferencesStore,
            changePaymentApi
        )
    }
}
