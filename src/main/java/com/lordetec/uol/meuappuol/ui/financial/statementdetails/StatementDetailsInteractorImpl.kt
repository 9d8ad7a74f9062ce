/*
 * Delegates the monthly statement request straight to UserDataHttpApi, passing the token and month
 * id unchanged in that order.
 */
package com.lordetec.uol.meuappuol.ui.financial.statementdetails

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi

class StatementDetailsInteractorImpl(private val userDataHttpApi: UserDataHttpApi) : StatementDetailsInteractor {
    override fun fetchStatementMonth(
        apiToken: String,
        monthId: String
    ) = userDataHttpApi.requestStatementMonth(apiToken, monthId)
}
