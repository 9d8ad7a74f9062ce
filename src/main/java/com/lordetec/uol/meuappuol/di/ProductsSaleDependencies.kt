package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.common.productssale.ProductsPresenter

// Factory definition: builds the presenter with dependencies resolved from the module
internal class ProductsSaleDependencies(private val container: k.a.c.a.a) :
    Function1<k.a.b.e.a, ProductsPresenter> {
    override fun invoke(it: k.a.b.e.a): ProductsPresenter {
        // Each get() resolves the type of the constructor parameter at its position.
        return ProductsPresenter(container.get(), container.get())
    }
}
