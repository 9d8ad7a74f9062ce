/*
 * Lists what DebitCardPresenter can show: loading, the bank list, success, and separate states for
 * generic errors, invalid input, load failures and a parsed server 400 error.
 */
package com.lordetec.uol.meuappuol.ui.financial.paymentchange.debitregister

import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.MethodsPayment
import com.lordetec.uol.meuappuol.data.contactus.ServerError

/**
 * View for the debit card registration screen.
 */
interface DebitCardView {

    fun showLoading()

    fun showBanks(banks: List<MethodsPayment.PaymentMethodsFor>)

    fun showError()

    fun showInvalidData()

    /**
     * Receives null when a 400 response has no parseable body.
     */
    fun showApiError(error: ServerError?)

    fun showSuccess()

    fun showLoadError()

}
