/*
 * Builds products presenters from a held Koin scope, resolving three collaborators on every call:
 * the interactor, the scheduler provider and the remote config service.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.service.RemoteConfigService
import com.lordetec.uol.meuappuol.ui.logged.myproducts.ProductsInteractor
import com.lordetec.uol.meuappuol.ui.logged.myproducts.ProductsPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/*
 * Each dependency is resolved from the container's context with empty parameters.
 */
internal class MyProductsPresenterFactory(
    private val container: Scope
) : Function1<DefinitionParameters, ProductsPresenter> {

    /**
     * Arguments are resolved left to right; a missing definition for any of the three makes get
     * throw, so no partly built presenter exists.
     */
    override fun invoke(parameters: DefinitionParameters): ProductsPresenter {
        return ProductsPresenter(
            container.get<ProductsInteractor>(),
            container.get<SchedulerProvider>(),
            container.get<RemoteConfigService>()
        )
    }
}
