package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.common.productssale.ProductsPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Factory definition: builds the presenter with dependencies resolved from the module
internal class ProductsSaleDependencies(private val container: Scope) :
    Function1<DefinitionParameters, ProductsPresenter> {
    override fun invoke(it: DefinitionParameters): ProductsPresenter {
        // Each get() resolves the type of the constructor parameter at its position.
        return ProductsPresenter(container.get(), container.get())
    }
}
