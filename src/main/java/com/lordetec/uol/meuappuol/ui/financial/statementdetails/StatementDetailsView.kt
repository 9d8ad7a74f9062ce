/*
 * Screen contract for one month's statement; the Triple carries formatted charges, credits and net
 * total in that order, as built by the presenter.
 */
package com.lordetec.uol.meuappuol.ui.financial.statementdetails

import com.lordetec.uol.meuappuol.data.contactus.StatementChildResponse

interface StatementDetailsView {
    fun showLoading()
    fun showStatements(
        statements: List<StatementChildResponse>,
        statementTotal: Triple<String, String, String>
    )

    fun showRequestFailure()
    fun showGenericError()
    fun showEmptyState()
    fun showTimeoutError()
}
