/*
 * Builds a HomeStorePresenter on each invocation. It resolves a SchedulerProvider and a
 * VirtuolHomeRepository from the captured Koin scope and hands them to the constructor.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.home.HomeStorePresenter
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.home.VirtuolHomeRepository
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Resolves the dependencies by type from the container.
internal class HomeStorePresenterFactory(
    private val container: Scope
) : (DefinitionParameters) -> HomeStorePresenter {
    override fun invoke(it: DefinitionParameters): HomeStorePresenter {
        // Both lookups run at invocation time against the scope given at construction. The
        // definition parameters are ignored, so every presenter gets its dependencies only from
        // that scope.
        val schedulerProvider: SchedulerProvider =
            container.get<SchedulerProvider>()
        val infraService: VirtuolHomeRepository =
            container.get<VirtuolHomeRepository>()
        return HomeStorePresenter(
            schedulerProvider,
            infraService
        )
    }
}
