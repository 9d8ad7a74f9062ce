package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.clubuol.favorite.partner.FavoritePartnerPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Factory definition: builds the presenter with dependencies resolved from the module
internal class FavoritePartnerDependencies(private val container: Scope) :
    Function1<DefinitionParameters, FavoritePartnerPresenter> {
    override fun invoke(it: DefinitionParameters): FavoritePartnerPresenter {
        // Each get() is typed by the constructor parameter it fills, left to right.
        return FavoritePartnerPresenter(container.get(), container.get())
    }
}
