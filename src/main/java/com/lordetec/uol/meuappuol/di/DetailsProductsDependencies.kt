package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.detailsproducts.DetailsProductPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Factory definition: builds the presenter with dependencies resolved from the module
internal class DetailsProductsDependencies(private val container: Scope) :
    Function1<DefinitionParameters, DetailsProductPresenter> {
    override fun invoke(it: DefinitionParameters): DetailsProductPresenter {
        // Builds a new presenter each call from two dependencies resolved by inferred type.
        return DetailsProductPresenter(container.get(), container.get())
    }
}
