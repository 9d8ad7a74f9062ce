/*
 * Builds a MorePresenter on each invocation from a SchedulerProvider and a MoreRepository, both
 * resolved from the captured Koin scope.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.clubuol.more.MorePresenter
import com.lordetec.uol.meuappuol.ui.clubuol.more.MoreRepository
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Resolves the dependencies by type from the container.
internal class MorePresenterFactory(
        private val container: Scope
) : (DefinitionParameters) -> MorePresenter {

    override fun invoke(it: DefinitionParameters): MorePresenter {

        // Any definition parameters are ignored. A missing registration for either type makes the
        // Koin lookup throw before the presenter is built.
        val schedulerProvider: SchedulerProvider = container.get<SchedulerProvider>()
        val moreRepository: MoreRepository = container.get<MoreRepository>()
        return MorePresenter(schedulerProvider, moreRepository)
    }
}
