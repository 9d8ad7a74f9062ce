package com.lordetec.uol.meuappuol.ui.financial.payment

import com.lordetec.uol.meuappuol.data.contactus.PaymentProduct
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter

/**
 * Turns payment product results into view calls. The view must be assigned before start or any
 * callback, since it is lateinit.
 */
class PaymentPresenter(private val paymentIteractor: PaymentInteractor) : BasePresenter<PaymentView> {

    override lateinit var view: PaymentView

    /**
     * Only shows the loading state; fetchPaymentProducts has to be called separately to load data.
     */
    override fun start() {
        view.showLoading()
    }

    fun fetchPaymentProducts(apiTokenAccess: String, oauthBearerToken: String) {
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

    /**
     * A null list, such as a 200 response without a body, is shown as an error rather than as "no
     * products".
     */
    fun showPaymentProducts(paymentProducts: List<PaymentProduct>?) {
        paymentProducts?.let {
            view.displayProducts(paymentProducts)
        } ?: view.showError()
    }

    fun showError() {
        view.showError()
    }

    fun showNoProducts() {
        view.showNoProducts()
    }

}
