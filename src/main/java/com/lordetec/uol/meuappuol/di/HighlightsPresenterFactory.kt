/*
 * Creates a HighlightsPresenter each time it is invoked. It pulls the scheduler provider and
 * HighlightsService out of a Koin scope and does not read the parameters argument.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.clubuol.highlights.HighlightsPresenter
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.HighlightsService
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Because it implements the function type, an instance can be passed anywhere a definition lambda
 * returning HighlightsPresenter is expected.
 */
class HighlightsPresenterFactory(private val container: Scope) :
        (DefinitionParameters) -> HighlightsPresenter {
    // Resolves the constructor dependencies from the container's instance registry.
    override fun invoke(params: DefinitionParameters) =
            HighlightsPresenter(container.get<SchedulerProvider>(),
                    container.get<HighlightsService>()
            )
}
