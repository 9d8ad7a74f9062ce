/*
 * Wires ContactUsService to ContactUsRepositoryImpl, feeding it the PreferencesStore and
 * ContactUsApi resolved from the captured scope.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.ContactUsApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.contactus.ContactUsRepositoryImpl
import com.lordetec.uol.meuappuol.ui.logged.contactus.ContactUsService
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * As a function from DefinitionParameters to the service, an instance can be invoked directly to
 * get a new repository on each call; the parameters are not read.
 */
internal class ContactUsDefinition(
    private val container: Scope
) : (DefinitionParameters) -> ContactUsService {
    override fun invoke(it: DefinitionParameters): ContactUsService =
        ContactUsRepositoryImpl(
            container.get<PreferencesStore>(),
            container.get<ContactUsApi>()
        )
}
