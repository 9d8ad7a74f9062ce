/*
 * Gives the container a PixCreateService backed by PixCreateServiceImpl, whose only input is the
 * UserDataHttpApi resolved by type.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.create.PixCreateService
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.create.PixCreateServiceImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Resolves the dependency from the container's registry and builds the instance.
internal class PixPaymentCreateDefinition(private val container: Scope) :
    (DefinitionParameters) -> PixCreateService {

    /**
     * Parameters passed at lookup are dropped. Callers get the implementation under the interface
     * type.
     */
    override fun invoke(parameters: DefinitionParameters): PixCreateService {
        val userDataHttpApi = container.get<UserDataHttpApi>()
        return PixCreateServiceImpl(
            userDataHttpApi
        )
    }
}
