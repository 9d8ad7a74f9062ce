/*
 * Connects PaymentView to PaymentInteractor. start hands control to the view, the view calls
 * fetchPaymentProducts with its tokens, and the interactor's callback comes back into
 * onRequestFailed, showPaymentProducts, showNoProducts or showError. Each of these only forwards a
 * state to the view.
 */
package com.lordetec.uol.meuappuol.ui.financial.payment

import com.lordetec.uol.meuappuol.data.contactus.PaymentProduct
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter

class PaymentPresenter(private val paymentIteractor: PaymentInteractor) : BasePresenter<PaymentView> {

    /**
     * Set by attachView. Using it before that throws UninitializedPropertyAccessException, so
     * attachView must run before start or any callback.
     */
    lateinit var view: PaymentView

    override fun attachView(view: PaymentView) {
        this.view = view
    }

    /**
     * Hands over to the view, which shows the loading state and calls fetchPaymentProducts with
     * the session's tokens.
     */
    override fun start() {
        view.loadPayments()
    }

    fun fetchPaymentProducts(apiTokenAccess: String, oauthBearerToken: String) {
        // Only the bearer token is wrapped in ServerToken; the API token is passed as a plain
        // string.
        val authToken = ServerToken(oauthBearerToken)
        paymentIteractor.loadPaymentProducts(this, apiTokenAccess, authToken)
    }

    fun onRequestFailed(t: Throwable) {
        val timeout = t.message?.equals("timeout", ignoreCase = false)
        if (timeout != null && timeout) {
            view.showError()
        } else {
            view.showError()
        }
    }

    fun showPaymentProducts(paymentProducts: List<PaymentProduct>?) {
        paymentProducts?.let {
            view.showPayments(paymentProducts)
        } ?: view.showError()
    }

    fun showError() {
        view.showError()
    }

    /**
     * Reached on HTTP 204 and shown as an empty state rather than an error.
     */
    fun showNoProducts() {
        view.showEmptyState()
    }

}
