package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.clubuol.highlights.HighlightsPresenter
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.HighlightsService
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Builds a HighlightsPresenter per call from the scheduler and HighlightsService. Order follows
 * the constructor: scheduler, then service. A result of another type makes its cast throw.
 */
class HighlightsPresenterFactory(private val container: k.a.c.a.a) :
        (k.a.b.e.a) -> HighlightsPresenter {
    // Resolves the constructor dependencies from the container's instance registry.
    override fun invoke(params: k.a.b.e.a) =
            HighlightsPresenter(container.c().b()
                    .o(d_2("", SchedulerProvider::class,
                            null, b.a())) as SchedulerProvider,
                    container.c().b()
                            .o(d_2("", HighlightsService::class,
                                    null, b.a())) as HighlightsService
            )
}
