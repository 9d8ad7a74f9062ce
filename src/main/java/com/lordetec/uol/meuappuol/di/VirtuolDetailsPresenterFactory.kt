package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.detail.VirtuolDetailsPresenter
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.detail.VirtuolDetailsService
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

// Resolves the dependencies by type from the container.
internal class VirtuolDetailsPresenterFactory(
    private val container: k.a.c.a.a
) : (k.a.b.e.a) -> VirtuolDetailsPresenter {

    /**
     * Ignores its parameter and returns a new presenter on every call.
     */
    override fun invoke(it: k.a.b.e.a): VirtuolDetailsPresenter {

        // Both lookups infer their type arguments from the declared val types.
        val schedulerProvider: SchedulerProvider = container.c().b().o(
            d_2(
                "",
                SchedulerProvider::class,
                null,
                b.a()
            )
        )
        val infraService: VirtuolDetailsService = container.c().b().o(
            d_2(
                "",
                VirtuolDetailsService::class,
                null,
                b.a()
            )
        )
        // Arguments are positional, so their order must follow the constructor: scheduler first,
        // then the service.
        return VirtuolDetailsPresenter(
            schedulerProvider,
            infraService
        )
    }
}
