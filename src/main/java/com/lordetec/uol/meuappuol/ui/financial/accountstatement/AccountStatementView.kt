/*
 * Callbacks that drive the statement screen: show the list, start a load, or show one of three
 * error states.
 */
package com.lordetec.uol.meuappuol.ui.financial.accountstatement

import com.lordetec.uol.meuappuol.data.contactus.AccountStatement

interface AccountStatementView {

    fun showStatements(data: List<AccountStatement>?)

    fun loadStatements()

    fun showRequestFailure()

    fun showErrorMessage()

    fun showServerError()

}
