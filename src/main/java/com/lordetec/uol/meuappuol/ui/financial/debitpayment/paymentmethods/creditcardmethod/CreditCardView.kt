package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.creditcardmethod

/**
 * showErrorMessage gets the HTTP code and the last digits of the card that was refused.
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
    fun showErrorMessage(errorCode: Int, errorBody: String)
}
