package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.order.OrderDataSource
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.order.OrderRemoteDataSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Factory class to order list module linkage
 */
internal class OrderFactory(private val container: Scope) :
    (DefinitionParameters) -> OrderDataSource {

    /**
     * Creates a new OrderRemoteDataSource on each invocation and looks up its dependencies from
     * the container every time.
     */
    override fun invoke(injectionParameters: DefinitionParameters): OrderDataSource {
        // PreferencesStore is looked up before VirtuolStoreApi. A null or mistyped result makes
        // its cast throw.
        return OrderRemoteDataSource(
            preferencesStore = container.get<PreferencesStore>(),
            virtuolStoreApi = container.get<VirtuolStoreApi>()
        )

    }
}
