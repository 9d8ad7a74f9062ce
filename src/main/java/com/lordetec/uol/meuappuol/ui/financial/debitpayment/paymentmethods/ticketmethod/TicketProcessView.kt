/*
 * Callbacks the ticket presenter uses to fetch a token, show loading, failure, errors and the
 * generated ticket.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.ticketmethod

import com.lordetec.uol.meuappuol.data.contactus.PaymentProduct

/**
 * Exibir o ticket
 */

interface TicketProcessView {
    fun getToken()
    fun showLoading(message: Any)
    fun showFailure()
    fun showException()
    fun showTicket(ticket: PaymentProduct)

}
