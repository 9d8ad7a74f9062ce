package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.creditcardmethod

/**
 * errorBody may be null, so implementations must handle a missing body.
 */
interface CreditCardView {

    fun showError()
    fun showLoading()
    fun hideLoading()
    fun showCardData(
        flag: String,
        cardNumber: String,
        cardNumberId: String,
        fromHistory: Boolean
    )

    fun showCardSaved()
    fun showErrorMessage(errorCode: Int, errorBody: String?)
}
