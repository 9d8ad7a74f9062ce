/*
 * Builds a ContactUsPresenter on each invocation. It resolves a SchedulerProvider and a
 * ContactUsService from the captured Koin scope and passes them to the constructor in that order.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.contactus.ContactUsPresenter
import com.lordetec.uol.meuappuol.ui.logged.contactus.ContactUsService
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Resolves the dependencies by type from the container.
internal class ContactUsPresenterFactory(
        private val container: Scope
) : (DefinitionParameters) -> ContactUsPresenter {

    override fun invoke(it: DefinitionParameters): ContactUsPresenter {

        // Any definition parameters passed in are ignored. If either type is not registered, the
        // lookup throws.
        val schedulerProvider: SchedulerProvider = container.get<SchedulerProvider>()
        val infraService: ContactUsService = container.get<ContactUsService>()
        return ContactUsPresenter(
                schedulerProvider,
                infraService
        )
    }
}
