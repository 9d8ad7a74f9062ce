package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.contactus.ContactUsPresenter
import com.lordetec.uol.meuappuol.ui.logged.contactus.ContactUsService
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

// Resolves the dependencies by type from the container.
internal class ContactUsPresenterFactory(
        private val container: k.a.c.a.a
) : (k.a.b.e.a) -> ContactUsPresenter {

    /**
     * Ignores its parameter and builds a new presenter per call.
     */
    override fun invoke(it: k.a.b.e.a): ContactUsPresenter {

        // Dropping a declared val type would leave the lookup with no inferable type argument.
        val schedulerProvider: SchedulerProvider = container.c().b().o(
                d_2("", SchedulerProvider::class, null, b.a()))
        val infraService: ContactUsService = container.c().b().o(
                d_2("", ContactUsService::class, null, b.a()))
        // Positional arguments; the order must match the constructor.
        return ContactUsPresenter(
                schedulerProvider,
                infraService
        )
    }
}
