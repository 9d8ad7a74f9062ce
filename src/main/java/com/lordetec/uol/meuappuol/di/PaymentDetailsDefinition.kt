/*
 * Creates a PaymentDetailsInteractor whose only dependency is the UserDataHttpApi resolved from
 * the container.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.financial.paymentdetails.PaymentDetailsInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Resolves the dependency from the container's registry and builds the instance.
internal class PaymentDetailsDefinition(private val container: Scope) :
    (DefinitionParameters) -> PaymentDetailsInteractor {

    /**
     * The lookup's parameters are ignored, and the concrete interactor is returned directly. If
     * UserDataHttpApi is not registered, container.get throws here.
     */
    override fun invoke(parameters: DefinitionParameters): PaymentDetailsInteractor {
        val userDataHttpApi = container.get<UserDataHttpApi>()
        return PaymentDetailsInteractor(
            userDataHttpApi
        )
    }
}
