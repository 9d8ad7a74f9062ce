package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.clubuol.favorite.coupon.FavoriteCouponPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Factory definition: builds the presenter with dependencies resolved from the module
internal class FavoriteCouponDependencies(private val container: Scope) :
    Function1<DefinitionParameters, FavoriteCouponPresenter> {
    override fun invoke(it: DefinitionParameters): FavoriteCouponPresenter {
        // No instance is kept here; every invocation constructs a new presenter.
        return FavoriteCouponPresenter(container.get(), container.get())
    }
}
