package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.common.help.HelpPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Factory definition: builds the presenter with dependencies resolved from the module
internal class HelpDependencies(private val container: Scope) :
    Function1<DefinitionParameters, HelpPresenter> {
    override fun invoke(it: DefinitionParameters): HelpPresenter {
        // One get() call, whose type is inferred from the constructor parameter.
        return HelpPresenter(container.get())
    }
}
