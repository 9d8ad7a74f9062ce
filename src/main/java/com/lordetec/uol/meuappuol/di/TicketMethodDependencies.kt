package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.ticketmethod.TicketProcessPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Factory definition: builds the presenter with dependencies resolved from the module
internal class TicketMethodDependencies(private val container: Scope) : Function1<DefinitionParameters, TicketProcessPresenter> {
    override fun invoke(it: DefinitionParameters): TicketProcessPresenter {
        // Both get() calls resolve independently, each typed by the constructor parameter it
        // fills.
        return TicketProcessPresenter(container.get(),container.get())
    }
}
