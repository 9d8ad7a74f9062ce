package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.common.rating.RatingPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Factory definition: builds the presenter with dependencies resolved from the module
internal class RatingDependencies(private val container: Scope) :
    Function1<DefinitionParameters, RatingPresenter> {
    /**
     * Returns a fresh presenter on every invocation; this factory keeps no instance.
     */
    override fun invoke(it: DefinitionParameters): RatingPresenter {
        return RatingPresenter(container.get(), container.get())
    }
}
