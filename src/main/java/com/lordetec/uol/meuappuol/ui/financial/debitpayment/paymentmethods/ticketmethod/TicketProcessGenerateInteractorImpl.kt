/*
 * Generates the ticket by passing the token as the headers argument and the settlement body as the
 * request to UserDataHttpApi.requestDischargeBillet, adding nothing else.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.ticketmethod

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.data.contactus.SettlementBody

class TicketProcessGenerateInteractorImpl(
    private val userDataHttpApi: UserDataHttpApi
) : TicketProcessGenerateInteractor {

    override fun generateTicket(apiToken: String, map: SettlementBody) = userDataHttpApi.requestDischargeBillet(
        headers = apiToken,
        request = map
    )
}
