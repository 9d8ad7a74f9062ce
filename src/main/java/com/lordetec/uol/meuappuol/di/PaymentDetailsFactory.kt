/*
 * Creates a PaymentDetailsPresenter on each call, wiring it to a PaymentDetailsInteractor looked
 * up in the Koin scope held by the factory.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.financial.paymentdetails.PaymentDetailsInteractor
import com.lordetec.uol.meuappuol.ui.financial.paymentdetails.PaymentDetailsPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Resolves the interactor by type from the container.
internal class PaymentDetailsFactory(
    private val container: Scope
) : (DefinitionParameters) -> PaymentDetailsPresenter {
    override fun invoke(it: DefinitionParameters): PaymentDetailsPresenter {
        // The type to resolve comes from the reified get call. Any definition parameters are
        // ignored.
        val interactor = container.get<PaymentDetailsInteractor>()
        return PaymentDetailsPresenter(interactor)
    }
}
