/*
 * Callbacks the bank presenter drives: loading overlay toggles, an error notice, and delivery of
 * the filtered bank list.
 */
package com.lordetec.uol.meuappuol.ui.financial.paymentchange.paymentmethod.paymentmethodbank

import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.MethodsPayment

interface ChooseBankView {
    fun showLoading()
    fun hideLoading()
    fun showError()
    fun showBanks(debitPayment: List<MethodsPayment.PaymentMethodsFor>)
}
