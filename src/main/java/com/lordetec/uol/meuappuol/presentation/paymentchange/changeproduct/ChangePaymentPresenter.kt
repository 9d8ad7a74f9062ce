/*
 * Loads the change-payment screen data. start calls loadPaymentData, which builds the
 * payment-methods and user-card requests and joins them into one callback; lambdas around that
 * callback call showLoading and hideLoading. attachView must come first, because every callback
 * reads the lateinit view. Two successful responses are filtered and shown as data or as an empty
 * state. Any unsuccessful response shows the error state, and a thrown error is sent to
 * Crashlytics and shows the fatal error.
 */
package com.lordetec.uol.meuappuol.presentation.paymentchange.changeproduct

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lordetec.uol.meuappuol.data.contactus.CreditCardResponse
import com.lordetec.uol.meuappuol.data.contactus.PaymentCardResponse
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.ChangePayment
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import g.a.r.b
import retrofit2.Response

internal class ChangePaymentPresenter(
    private val schedulerProvider: SchedulerProvider,
    private val changeProductPaymentIteractor: ChangePaymentInteractor

) : BasePresenter<ChangePaymentView> {

    private val disposables = b()
    lateinit var view: ChangePaymentView


    override fun attachView(view: ChangePaymentView) {
        this.view = view
    }

    override fun start() {
        loadPaymentData()
    }

    fun loadPaymentData() {
        val paymentMethodsRequest = changeProductPaymentIteractor.fetchPaymentMethods()
            .z(schedulerProvider.io())
        val userCardRequest = changeProductPaymentIteractor.fetchUserCard()
            .z(schedulerProvider.io())

        val paymentMethodsDisposable = g.a.w.a // Zipping the 2 requests
            .a(paymentMethodsRequest, userCardRequest)
            .r(schedulerProvider.mainScheduler())
            .j {
                view.showLoading()
            }.k {
                view.hideLoading()
            }.w({
                // it.first is the payments response and it.second the cards response, in the order
                // the two requests are listed above.
                handleResponses(
                    it.first,
                    it.second
                )
            }, {
                handleError(
                    it
                )
            })

        disposables.b(paymentMethodsDisposable)
    }

    private fun handleResponses(
        paymentsResponse: Response<List<ChangePayment>>,
        cardsResponse: Response<PaymentCardResponse>
    ) {
        if (paymentsResponse.isSuccessful && cardsResponse.isSuccessful) {
            val cards = cardsResponse.body()?.card
            // Drops entries whose payedBy.data typename is either of the two listed names. A null
            // data gives an empty name and is kept. For example, typenames CreditCard,
            // FreeOfCharge and null keep the first and the last.
            val payments = paymentsResponse.body()?.filter {
                val paymentMethod = it.payedBy.data
                val paymentMethodName = paymentMethod?.typename ?: ""
                !(paymentMethodName == "FreeOfCharge" || paymentMethod?.typename == "Pagseguro")
            }
            showPaymentResult(
                payments, cards
            )

        } else {
            view.showErrorState()
        }
    }


    private fun showPaymentResult(
        payments: List<ChangePayment>?,
        cards: List<CreditCardResponse>?
    ) {
        // A null payments body reaches no view method at all; only an empty list after filtering
        // shows the empty state.
        if (payments != null) {
            if (payments.isEmpty()) {
                view.showEmptyState()
            } else {
                view.showPaymentData(
                    cards, payments
                )
            }
        }
    }

    fun handleError(e: Throwable?) {
        FirebaseCrashlytics.getInstance().recordException(e!!)
        view.showFatalError()
    }

}
