package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productmanagement.ProductService
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productmanagement.ProductServiceImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Factory class to product management module linkage
 */
internal class ProductManagementFactory(private val container: Scope) :
    (DefinitionParameters) -> ProductService {

    /**
     * This is the productmanagement ProductService, not the productedition one with the same
     * simple name. The import decides which one is meant.
     */
    override fun invoke(injectionParameters: DefinitionParameters): ProductService {
        // PreferencesStore is looked up before VirtuolStoreApi. Each result is cast, and a
        // mismatch throws before the service is built.
        return ProductServiceImpl(
            preferencesStore = container.get<PreferencesStore>(),
            virtuolStoreApi = container.get<VirtuolStoreApi>()
        )

    }
}
