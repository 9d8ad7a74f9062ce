/*
 * Builds the same DetailsProductIteractor, aliased DetailsProductRepository, from UserDataHttpApi
 * and ProductRepository, but hands it out typed as DetailsProductDatabase so callers see that
 * interface instead of DetailsProductHttp.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.local.repository.ProductRepository
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.logged.detailsproducts.DetailsProductDatabase
import com.lordetec.uol.meuappuol.ui.logged.detailsproducts.DetailsProductIteractor as DetailsProductRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal class ProductDetailsWithCacheDefinition(
    private val container: Scope
) : (DefinitionParameters) -> DetailsProductDatabase {
    /**
     * Both dependencies come from the scope on each call, which produces a separate instance each
     * time; parameters are unused.
     */
    override fun invoke(it: DefinitionParameters): DetailsProductDatabase =
        DetailsProductRepository(
            container.get<UserDataHttpApi>(),
            container.get<ProductRepository>()
        )
}
