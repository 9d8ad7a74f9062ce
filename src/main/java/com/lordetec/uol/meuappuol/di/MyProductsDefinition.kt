/*
 * Exposes ProductsInteractor as a UserProductsInteractor that needs only the UserDataHttpApi
 * resolved from the scope.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.logged.myproducts.ProductsInteractor
import com.lordetec.uol.meuappuol.ui.logged.myproducts.UserProductsInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal class MyProductsDefinition(
    private val container: Scope
) : (DefinitionParameters) -> ProductsInteractor {
    /**
     * Each invoke resolves the API again and builds a new interactor; the definition parameters
     * are ignored.
     */
    override fun invoke(it: DefinitionParameters): ProductsInteractor =
        UserProductsInteractor(
            container.get<UserDataHttpApi>()
        )
}
