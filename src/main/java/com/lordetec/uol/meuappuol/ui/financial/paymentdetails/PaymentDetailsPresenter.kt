/*
 * Drives the payment details screen. It validates the email and sends it through
 * PaymentDetailsInteractor, routes the interactor's callbacks to the view, picks which layout to
 * show from the fields of a PaymentProduct, and gates retries. attachView must run first, because
 * every path ends on the lateinit view.
 */
package com.lordetec.uol.meuappuol.ui.financial.paymentdetails

import android.util.Patterns
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.data.contactus.PaymentProduct
import com.lordetec.uol.meuappuol.data.contactus.ServerToken

class PaymentDetailsPresenter(private val paymentDetailsIteractor: PaymentDetailsInteractor) : BasePresenter<Any> {

    /**
     * Set by sendEmail and read by onEmailSendSuccess, so the request must go through sendEmail
     * for the success message to have an address.
     */
    private lateinit var userEmail: String
    lateinit var view: PaymentDetailsView

    override fun attachView(view: Any) {
        this.view = view as PaymentDetailsView
    }

    override fun start() {}

    fun onEmailRequestFailure(t: Throwable) {
        view.showNetworkError()

    }

    fun onEmailSendError() {
        view.showRequestError()
    }

    fun onEmailSendSuccess() {
        view.showEmailSent(userEmail)

    }

    fun sendEmail(
        paymentUrl: String,
        cod: String?,
        apiTokenAccess: String,
        oauthBearerToken: String,
        userEmailText: String,
        counter: Int
    ) {

        userEmail = userEmailText

        val ut = ServerToken(
            oauthBearerToken,
            paymentUrl,
            cod,
            email = userEmailText
        )

        paymentDetailsIteractor.sendPaymentEmail(this, apiTokenAccess, ut, counter)
    }

    fun validateAndSubmitEmail(userEmailText: String, dialogView: View, alertDialog: AlertDialog) {

        if ((userEmailText.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(userEmailText.trim().replace(" ", "")).matches())){

            view.submitEmail(userEmailText.trim().replace(" ", ""), alertDialog)
        } else {
            view.emailError(dialogView)
        }
    }

    fun dispatchPaymentState(
        paymentProduct: PaymentProduct?,
        homePayments: ArrayList<String>?,
        messageValue:String
    ) {
        // Branch order matters: a missing bar code is tested with the name, then with the pay day,
        // then alone. A null paymentProduct makes every test true and lands on showNoPaymentData.
        // A product with a bar code but no name goes to showProductsOnly.
        when {
            paymentProduct?.barCode.isNullOrEmpty() && paymentProduct?.nameProduct.isNullOrEmpty()  -> {
                view.showNoPaymentData( paymentProduct, homePayments,messageValue)
            }
            paymentProduct?.barCode.isNullOrEmpty() && paymentProduct?.payDay.isNullOrEmpty() ->{
                view.showNoPaymentOrDetails(paymentProduct, homePayments,messageValue)
            }
            paymentProduct?.barCode.isNullOrEmpty() -> {
                view.showMissingPaymentCode(paymentProduct, homePayments,messageValue)
            }
            paymentProduct?.nameProduct.isNullOrEmpty() -> {
                view.showProductsOnly(paymentProduct, homePayments,messageValue)
            }
            else -> view.showFullDetails(paymentProduct, homePayments,messageValue)
        }
    }

    fun onResultCode(resultCode: Int) {
        if(resultCode == 1382) {
            view.showSuccess()
        }
    }

    fun onRetry(retryCounter: Int) {
        // Counters 0 to 2 show the retry message; 3 or more show nothing.
        if(paymentDetailsIteractor.isRetryAllowed(retryCounter)) {
            view.showRetryMessage()
        }
    }


}
