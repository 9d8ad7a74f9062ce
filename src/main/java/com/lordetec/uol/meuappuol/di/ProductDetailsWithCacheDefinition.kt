package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.local.repository.ProductRepository
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.logged.detailsproducts.DetailsProductDatabase
import com.lordetec.uol.meuappuol.ui.logged.detailsproducts.DetailsProductRepository
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * This mirrors ProductDetailsDefinition but exposes DetailsProductRepository as
 * DetailsProductDatabase. Each invoke calls the constructor, so the two definitions never share an
 * instance.
 */
internal class ProductDetailsWithCacheDefinition(
    private val container: k.a.c.a.a
) : (k.a.b.e.a) -> DetailsProductDatabase {
    /**
     * Arguments run left to right, UserDataHttpApi then ProductRepository. A mismatched object
     * makes the as cast throw ClassCastException.
     */
    override fun invoke(it: k.a.b.e.a): DetailsProductDatabase =
        DetailsProductRepository(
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
                ) as UserDataHttpApi,
            container
                .c()
                .b()
                .o(
                    d_2(
                        "",
                        ProductRepository::class,
                        null,
                        b.a()
                    )
                ) as ProductRepository
        )
}
