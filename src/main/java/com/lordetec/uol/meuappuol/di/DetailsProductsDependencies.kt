package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.detailsproducts.DetailsProductPresenter

// Factory definition: builds the presenter with dependencies resolved from the module
internal class DetailsProductsDependencies(private val container: k.a.c.a.a) :
    Function1<k.a.b.e.a, DetailsProductPresenter> {
    override fun invoke(it: k.a.b.e.a): DetailsProductPresenter {
        // Builds a new presenter each call from two dependencies resolved by inferred type.
        return DetailsProductPresenter(container.get(), container.get())
    }
}
