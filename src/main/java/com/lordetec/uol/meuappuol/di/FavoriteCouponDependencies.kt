package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.clubuol.favorite.coupon.FavoriteCouponPresenter

// Factory definition: builds the presenter with dependencies resolved from the module
internal class FavoriteCouponDependencies(private val container: k.a.c.a.a) :
    Function1<k.a.b.e.a, FavoriteCouponPresenter> {
    override fun invoke(it: k.a.b.e.a): FavoriteCouponPresenter {
        // No instance is kept here; every invocation constructs a new presenter.
        return FavoriteCouponPresenter(container.get(), container.get())
    }
}
