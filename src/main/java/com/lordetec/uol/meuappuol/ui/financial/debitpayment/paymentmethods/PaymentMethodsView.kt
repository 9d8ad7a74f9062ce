/*
 * Callbacks the payment-methods presenter drives: initial setup, loading state, errors, and the
 * card summary with installment text that is already formatted.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods

import com.lordetec.uol.meuappuol.payment.model.PaymentSummary

interface PaymentMethodsView {
    fun initView()
    fun showPaymentMethods(cardSummary: PaymentSummary, installmentInformation : List<String>)
    fun showError()
    fun showLoading()
    fun hideLoading()
}
