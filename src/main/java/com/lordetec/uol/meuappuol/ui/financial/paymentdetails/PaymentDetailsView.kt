/*
 * Lists the callbacks PaymentDetailsPresenter uses to drive the payment details screen. The five
 * show methods taking a PaymentProduct are the branches of dispatchPaymentState. The rest report
 * email sending, validation, retry and success results.
 */
package com.lordetec.uol.meuappuol.ui.financial.paymentdetails

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.lordetec.uol.meuappuol.data.contactus.PaymentProduct

interface PaymentDetailsView {

    fun showNoPaymentOrDetails(paymentProduct: PaymentProduct?, homePayments: ArrayList<String>?,quittanceCode:String)

    fun showMissingPaymentCode(paymentProduct: PaymentProduct?, homePayments: ArrayList<String>?,quittanceCode:String)

    fun showNoPaymentData(paymentProduct: PaymentProduct?, homePayments: ArrayList<String>?,quittanceCode:String)

    fun showFullDetails(paymentProduct: PaymentProduct?, homePayments: ArrayList<String>?,quittanceCode:String)

    fun showProductsOnly(paymentProduct: PaymentProduct?, homePayments: ArrayList<String>?,quittanceCode:String)

    fun showEmailSent(email: String)

    fun showRequestError()

    fun showNetworkError()

    fun showRetryMessage()

    /**
     * Receives the email already trimmed and stripped of spaces, together with the dialog it came
     * from.
     */
    fun submitEmail(email: String, dialog: AlertDialog)

    fun showSuccess()

    fun emailError(dialogView: View)
}
