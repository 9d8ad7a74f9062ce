/*
 * Returns the DetailsProductIteractor class, imported under the alias DetailsProductRepository,
 * typed as DetailsProductHttp; it is built from the user data HTTP API and the local
 * ProductRepository.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.local.repository.ProductRepository
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.logged.detailsproducts.DetailsProductHttp
import com.lordetec.uol.meuappuol.ui.logged.detailsproducts.DetailsProductIteractor as DetailsProductRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal class ProductDetailsDefinition(
    private val container: Scope
) : (DefinitionParameters) -> DetailsProductHttp {
    /**
     * ProductDetailsWithCacheDefinition uses the same class and arguments and differs only in
     * exposing the result as DetailsProductDatabase.
     */
    override fun invoke(it: DefinitionParameters): DetailsProductHttp =
        DetailsProductRepository(
            container.get<UserDataHttpApi>(),
            container.get<ProductRepository>()
        )
}
