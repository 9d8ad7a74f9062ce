/*
 * Builds the PixStatusRepository for the container by wrapping the UserDataHttpApi in a
 * PixStatusRepositoryImpl.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.created.PixStatusRepository
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.created.PixStatusRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Resolves the dependency from the container's registry and builds the instance.
internal class PixPaymentCreatedDefinition(private val container: Scope) :
    (DefinitionParameters) -> PixStatusRepository {

    /**
     * Nothing from the lookup parameters reaches the repository. Its only dependency comes from
     * container.get, which throws when UserDataHttpApi has no registered definition.
     */
    override fun invoke(parameters: DefinitionParameters): PixStatusRepository {
        val userDataHttpApi = container.get<UserDataHttpApi>()
        return PixStatusRepositoryImpl(
            userDataHttpApi
        )
    }
}
