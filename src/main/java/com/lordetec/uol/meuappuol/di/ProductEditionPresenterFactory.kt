/*
 * Builds product edition presenters from a held Koin scope, resolving the scheduler provider and a
 * product service on each call.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productedition.ProductEditionPresenter
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productedition.ProductService
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/*
 * Each dependency is resolved from the container's context with empty parameters.
 */
internal class ProductEditionPresenterFactory(
    private val container: Scope
) : Function1<DefinitionParameters, ProductEditionPresenter> {

    /**
     * The ProductService resolved here is the one from the productedition package, which the
     * import selects; a missing definition makes get throw.
     */
    override fun invoke(parameters: DefinitionParameters): ProductEditionPresenter {
        return ProductEditionPresenter(
            container.get<SchedulerProvider>(),
            container.get<ProductService>()
        )
    }
}
