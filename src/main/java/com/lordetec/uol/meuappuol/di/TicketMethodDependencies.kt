package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.ticketmethod.TicketProcessPresenter

// Factory definition: builds the presenter with dependencies resolved from the module
internal class TicketMethodDependencies(private val container: k.a.c.a.a) : Function1<k.a.b.e.a, TicketProcessPresenter> {
    override fun invoke(it: k.a.b.e.a): TicketProcessPresenter {
        // Both get() calls resolve independently, each typed by the constructor parameter it
        // fills.
        return TicketProcessPresenter(container.get(),container.get())
    }
}
