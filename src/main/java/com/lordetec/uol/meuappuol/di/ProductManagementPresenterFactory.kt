/*
 * Builds product management presenters from a held Koin scope, resolving the scheduler provider
 * and a product service on each call.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productmanagement.ProductManagementPresenter
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productmanagement.ProductService
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/*
 * Each dependency is resolved from the container's context with empty parameters.
 */
internal class ProductManagementPresenterFactory(
    private val container: Scope
) : Function1<DefinitionParameters, ProductManagementPresenter> {

    /**
     * ProductService comes from the productmanagement package import, a distinct type from the
     * edition factory's ProductService; each call yields a new presenter.
     */
    override fun invoke(parameters: DefinitionParameters): ProductManagementPresenter {
        return ProductManagementPresenter(
            container.get<SchedulerProvider>(),
            container.get<ProductService>()
        )
    }
}
