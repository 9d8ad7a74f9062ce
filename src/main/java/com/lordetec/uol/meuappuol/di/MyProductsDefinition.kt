package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.logged.myproducts.ProductsInteractor
import com.lordetec.uol.meuappuol.ui.logged.myproducts.UserProductsInteractor
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Callers see UserProductsInteractor only through the ProductsInteractor type.
 */
internal class MyProductsDefinition(
    private val container: k.a.c.a.a
) : (k.a.b.e.a) -> ProductsInteractor {
    /**
     * The argument it is ignored, and every call builds a fresh instance. A non-UserDataHttpApi
     * value fails the cast with ClassCastException.
     */
    override fun invoke(it: k.a.b.e.a): ProductsInteractor =
        UserProductsInteractor(
            container
                .c()
                .b()
                .o(
                    d_2(
                        "",
                        UserDataHttpApi::class,
                        null,
                        b.a()
                    )
                ) as UserDataHttpApi
        )
}
