package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.local.repository.ProductRepository
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.logged.detailsproducts.DetailsProductHttp
import com.lordetec.uol.meuappuol.ui.logged.detailsproducts.DetailsProductRepository
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * This builds the same thing as ProductDetailsWithCacheDefinition but typed as DetailsProductHttp.
 * Each definition constructs its own DetailsProductRepository.
 */
internal class ProductDetailsDefinition(
    private val container: k.a.c.a.a
) : (k.a.b.e.a) -> DetailsProductHttp {
    /**
     * UserDataHttpApi is requested before ProductRepository. If the first cast throws, the second
     * request never runs.
     */
    override fun invoke(it: k.a.b.e.a): DetailsProductHttp =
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
