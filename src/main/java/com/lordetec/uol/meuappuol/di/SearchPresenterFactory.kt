package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.clubuol.search.CouponSearchPresenter
import com.lordetec.uol.meuappuol.ui.clubuol.search.CouponSearchService
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

// Resolves the dependencies by type from the container.
internal class SearchPresenterFactory(
        private val container: k.a.c.a.a
) : (k.a.b.e.a) -> CouponSearchPresenter {

    /**
     * The parameter is unused; each call creates a new presenter.
     */
    override fun invoke(it: k.a.b.e.a): CouponSearchPresenter {
        // The declared val types let both lookups infer their type arguments.
        val schedulerProvider: SchedulerProvider = container.c().b().o(
                d_2("", SchedulerProvider::class, null, b.a()))
        val infraService: CouponSearchService = container.c().b().o(
                d_2("", CouponSearchService::class, null, b.a()))
        // Scheduler first, service second, matching the constructor's positions.
        return CouponSearchPresenter(
                schedulerProvider,
                infraService
        )
    }
}
