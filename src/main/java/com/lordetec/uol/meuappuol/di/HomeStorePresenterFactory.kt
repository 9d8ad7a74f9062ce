package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.home.HomeStorePresenter
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.home.VirtuolHomeRepository
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

// Resolves the dependencies by type from the container.
internal class HomeStorePresenterFactory(
    private val container: k.a.c.a.a
) : (k.a.b.e.a) -> HomeStorePresenter {
    /**
     * Ignores its parameter; a fresh presenter is built on each call.
     */
    override fun invoke(it: k.a.b.e.a): HomeStorePresenter {
        // The explicit val type is what infers the lookup's type argument.
        val schedulerProvider: SchedulerProvider =
            container.c().b().o(
                d_2(
                    "",
                    SchedulerProvider::class,
                    null,
                    b.a()
                )
            )
        // The same rule holds here: removing the declared type breaks inference.
        val infraService: VirtuolHomeRepository =
            container.c().b().o(
                d_2(
                    "",
                    VirtuolHomeRepository::class,
                    null,
                    b.a()
                )
            )
        // Positional arguments: scheduler first, then the repository.
        return HomeStorePresenter(
            schedulerProvider,
            infraService
        )
    }
}
