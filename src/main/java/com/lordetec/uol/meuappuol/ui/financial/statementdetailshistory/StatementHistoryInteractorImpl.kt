/*
 * Passes the token and request body unchanged to UserDataHttpApi, so the returned Observable is
 * the API's own, with no scheduling or mapping added here.
 */
package com.lordetec.uol.meuappuol.ui.financial.statementdetailshistory

import com.lordetec.uol.meuappuol.data.contactus.StatementDetailsBody
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi

class StatementHistoryInteractorImpl(private val userDataHttpApi: UserDataHttpApi) : StatementHistoryInteractor {
    override fun fetchStatementDetails(
        apiToken: String,
        statementBody: StatementDetailsBody
    ) = userDataHttpApi.requestStatementDetails(apiToken, statementBody)
}
