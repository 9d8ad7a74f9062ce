/*
 * Screen contract for the statement history: month list, year list and selection, plus loading,
 * empty and error states; the nullable parameters let callers pass an absent response or year.
 */
package com.lordetec.uol.meuappuol.ui.financial.statementdetailshistory

import com.lordetec.uol.meuappuol.data.contactus.StatementDetailsResponse

interface StatementHistoryView {
    fun showStatementMonths(statementDetailsResponse: StatementDetailsResponse?)
    fun showLoading()
    fun showGenericError()
    fun showEmptyState()
    fun showRequestFailure()
    fun showTimeoutError()
    fun hideLoading()
    fun showYears(statementsYears : List<String>)
    fun showConnectionError()
    fun showSelectedYear(totDate: String?)
    fun selectYearPosition(yearPosition: Int)
}
