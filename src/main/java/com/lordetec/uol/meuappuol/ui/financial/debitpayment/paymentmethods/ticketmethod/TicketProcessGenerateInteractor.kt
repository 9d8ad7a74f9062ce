/*
 * Declares the single call that asks the backend to generate a ticket for a settlement body and
 * returns the raw HTTP response stream.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.ticketmethod

import com.lordetec.uol.meuappuol.data.contactus.PaymentProduct
import com.lordetec.uol.meuappuol.data.contactus.SettlementBody
import io.reactivex.Observable
import retrofit2.Response

interface TicketProcessGenerateInteractor {
    fun generateTicket(apiToken: String, body: SettlementBody): Observable<Response<PaymentProduct>>
}
