package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.clubuol.favorite.partner.FavoritePartnerPresenter

// Factory definition: builds the presenter with dependencies resolved from the module
internal class FavoritePartnerDependencies(private val container: k.a.c.a.a) :
    Function1<k.a.b.e.a, FavoritePartnerPresenter> {
    override fun invoke(it: k.a.b.e.a): FavoritePartnerPresenter {
        // Each get() is typed by the constructor parameter it fills, left to right.
        return FavoritePartnerPresenter(container.get(), container.get())
    }
}
