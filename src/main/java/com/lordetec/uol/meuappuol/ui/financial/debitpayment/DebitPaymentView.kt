/*
 * Screen callbacks for the debit list: show the list, the empty state or an error, and start a
 * load.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment

import com.lordetec.uol.meuappuol.data.contactus.DebitPayment

interface DebitPaymentView {
    fun showEmptyState()
    fun showServerError(httpCode: Int)
    fun showGenericError()
    fun showDebitList(debitPaymentList: List<DebitPayment>?)
    fun loadDebits()
}
