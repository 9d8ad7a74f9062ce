package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.clubuol.more.MorePresenter
import com.lordetec.uol.meuappuol.ui.clubuol.more.MoreRepository
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

// Resolves the dependencies by type from the container.
internal class MorePresenterFactory(
        private val container: k.a.c.a.a
) : (k.a.b.e.a) -> MorePresenter {

    /**
     * The parameter is unused; each call yields a new presenter.
     */
    override fun invoke(it: k.a.b.e.a): MorePresenter {

        // Without the declared val types, these lookups could not infer their type arguments.
        val schedulerProvider: SchedulerProvider = container.c().b().o(
                d_2("", SchedulerProvider::class, null, b.a()))
        val moreRepository: MoreRepository = container.c().b().o(
                d_2("", MoreRepository::class, null, b.a()))
        return MorePresenter(schedulerProvider, moreRepository)
    }
}
