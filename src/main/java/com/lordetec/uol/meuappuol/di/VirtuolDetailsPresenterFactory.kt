/*
 * Builds a VirtuolDetailsPresenter on each invocation. It resolves a SchedulerProvider and a
 * VirtuolDetailsService from the captured Koin scope and passes them to the constructor.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.detail.VirtuolDetailsPresenter
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.detail.VirtuolDetailsService
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Resolves the dependencies by type from the container.
internal class VirtuolDetailsPresenterFactory(
    private val container: Scope
) : (DefinitionParameters) -> VirtuolDetailsPresenter {

    override fun invoke(it: DefinitionParameters): VirtuolDetailsPresenter {

        // Definition parameters are ignored. Both lookups run on every call against the scope
        // given at construction, so a missing definition throws here rather than when the factory
        // is created.
        val schedulerProvider: SchedulerProvider = container.get<SchedulerProvider>()
        val infraService: VirtuolDetailsService = container.get<VirtuolDetailsService>()
        return VirtuolDetailsPresenter(
            schedulerProvider,
            infraService
        )
    }
}
