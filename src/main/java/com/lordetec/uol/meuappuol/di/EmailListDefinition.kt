/*
 * Provides the EmailListRepository: invoke pulls the EmailProfessionalApi and the PreferencesStore
 * from the container by type and wraps them in an EmailListRepositoryImpl.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.EmailProfessionalApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaillist.EmailListRepository
import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaillist.EmailListRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Resolves each dependency from the container's registry, in order, and builds the instance.
internal class EmailListDefinition(private val container: Scope) :
    (DefinitionParameters) -> EmailListRepository {

    /**
     * The DefinitionParameters argument is not read, so each call builds the repository from the
     * container alone.
     */
    override fun invoke(parameters: DefinitionParameters): EmailListRepository {
        val emailProfessionalApi = container.get<EmailProfessionalApi>()
        val preferencesStore = container.get<PreferencesStore>()
        // Arguments go store first and API second, the reverse of the lookup order above.
        return EmailListRepositoryImpl(
            preferencesStore,
            emailProfessionalApi
        )
    }
}
