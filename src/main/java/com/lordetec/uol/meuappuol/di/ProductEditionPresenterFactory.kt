package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productedition.ProductEditionPresenter
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productedition.ProductService
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

/*
 * Each dependency is resolved from the container's context with empty parameters.
 */
internal class ProductEditionPresenterFactory(
    private val container: k.a.c.a.a
) : Function1<k.a.b.e.a, ProductEditionPresenter> {

    /**
     * ProductService is the productedition package's type, not productmanagement's; the lookup
     * passes this class. Parameters are ignored, and a mistyped result throws.
     */
    override fun invoke(parameters: k.a.b.e.a): ProductEditionPresenter {
        return ProductEditionPresenter(
            container.c().b().o(d_2("", SchedulerProvider::class, null, b.a())) as SchedulerProvider,
            container.c().b().o(d_2("", ProductService::class, null, b.a())) as ProductService
        )
    }
}
