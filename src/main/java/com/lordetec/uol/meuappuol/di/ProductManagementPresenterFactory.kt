package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productmanagement.ProductManagementPresenter
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productmanagement.ProductService
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

/*
 * Each dependency is resolved from the container's context with empty parameters.
 */
internal class ProductManagementPresenterFactory(
    private val container: k.a.c.a.a
) : Function1<k.a.b.e.a, ProductManagementPresenter> {

    /**
     * ProductService here is the productmanagement package's type, distinct from productedition's.
     * Parameters are ignored; the scheduler resolves first, and a mistyped lookup throws.
     */
    override fun invoke(parameters: k.a.b.e.a): ProductManagementPresenter {
        return ProductManagementPresenter(
            container.c().b().o(d_2("", SchedulerProvider::class, null, b.a())) as SchedulerProvider,
            container.c().b().o(d_2("", ProductService::class, null, b.a())) as ProductService
        )
    }
}
