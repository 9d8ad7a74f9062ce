/*
 * Wires a CreateBoxEmailInteractor for the container. invoke resolves the EmailProfessionalApi and
 * the PreferencesStore by type, passes both to CreateBoxEmailInteractorImpl, and returns it under
 * the interface type.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.EmailProfessionalApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.createBoxEmail.CreateBoxEmailInteractor
import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.createBoxEmail.CreateBoxEmailInteractorImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Resolves each dependency from the container's registry, in order, and builds the instance.
internal class CreateBoxEmailDefinition(private val container: Scope) :
    (DefinitionParameters) -> CreateBoxEmailInteractor {

    /**
     * Parameters from the lookup are unused.
     */
    override fun invoke(parameters: DefinitionParameters): CreateBoxEmailInteractor {
        val emailProfessionalApi = container.get<EmailProfessionalApi>()
        val preferencesStore = container.get<PreferencesStore>()
        // The store is passed first and the API second, even though the API was resolved first.
        // The constructor's parameter order, not the lookup order, decides the positions.
        return CreateBoxEmailInteractorImpl(
            preferencesStore,
            emailProfessionalApi
        )
    }
}
