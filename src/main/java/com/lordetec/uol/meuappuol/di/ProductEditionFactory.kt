package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productedition.ProductRemoteService
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productedition.ProductService
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Factory class to product edition module linkage
 */
internal class ProductEditionFactory(private val container: Scope) :
    (DefinitionParameters) -> ProductService {

    /**
     * Returns the productedition ProductService, built as ProductRemoteService. Keep this import
     * apart from the productmanagement ProductService.
     */
    override fun invoke(injectionParameters: DefinitionParameters): ProductService {
        // PreferencesStore is looked up before VirtuolStoreApi. A failed cast on either throws,
        // and no service is created.
        return ProductRemoteService(
            preferencesStore = container.get<PreferencesStore>(),
            virtuolStoreApi = container.get<VirtuolStoreApi>()
        )

    }
}
