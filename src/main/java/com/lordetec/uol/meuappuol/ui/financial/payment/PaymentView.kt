/*
 * Declares callbacks to load payments and show their list, error or empty state.
 */
package com.lordetec.uol.meuappuol.ui.financial.payment

import com.lordetec.uol.meuappuol.data.contactus.PaymentProduct

interface PaymentView {
    fun showPayments(listPayment: List<PaymentProduct>)

    fun loadPayments()

    fun showError()

    fun showEmptyState()
}
