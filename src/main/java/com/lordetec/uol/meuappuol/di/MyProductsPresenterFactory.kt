package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.service.RemoteConfigService
import com.lordetec.uol.meuappuol.ui.logged.myproducts.ProductsInteractor
import com.lordetec.uol.meuappuol.ui.logged.myproducts.ProductsPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

/*
 * Each dependency is resolved from the container's context with empty parameters.
 */
internal class MyProductsPresenterFactory(
    private val container: k.a.c.a.a
) : Function1<k.a.b.e.a, ProductsPresenter> {

    /**
     * Parameters are ignored. Lookups run in argument order: interactor, scheduler, remote config.
     * Any null or mistyped result throws at its cast, so no partial presenter exists.
     */
    override fun invoke(parameters: k.a.b.e.a): ProductsPresenter {
        return ProductsPresenter(
            container.c().b().o(d_2("", ProductsInteractor::class, null, b.a())) as ProductsInteractor,
            container.c().b().o(d_2("", SchedulerProvider::class, null, b.a())) as SchedulerProvider,
            container.c().b().o(d_2("", RemoteConfigService::class, null, b.a())) as RemoteConfigService
        )
    }
}
