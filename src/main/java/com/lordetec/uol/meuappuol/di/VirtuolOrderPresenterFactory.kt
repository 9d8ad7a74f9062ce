/*
 * Creates a VirtuolOrderPresenter on every invoke. It takes the scheduler provider and
 * OrderDataSource from a Koin scope and leaves the definition parameters unread.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.order.OrderDataSource
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.order.VirtuolOrderPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Each call returns a distinct presenter instance, even though the dependencies passed in come
 * from the same scope.
 */
class VirtuolOrderPresenterFactory(private val container: Scope) :
    (DefinitionParameters) -> VirtuolOrderPresenter {
    // Resolves the constructor dependencies from the container's instance registry.
    override fun invoke(it: DefinitionParameters) =
        VirtuolOrderPresenter(container.get<SchedulerProvider>(),
            container.get<OrderDataSource>()
        )
}
