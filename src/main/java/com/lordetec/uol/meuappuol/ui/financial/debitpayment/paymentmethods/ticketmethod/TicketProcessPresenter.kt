/*
 * Drives ticket generation for a TicketProcessView, which must be attached before start, because
 * start asks the view to fetch a token. The view then calls requestTicket, which builds a
 * SettlementBody, runs the call on the io scheduler and delivers the result on the main scheduler.
 * A successful response with a body shows the ticket, any other status shows a failure, and a
 * thrown error shows an exception. Every request is held in one CompositeDisposable, which dispose
 * cancels.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.ticketmethod

import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.contactus.PaymentProduct
import com.lordetec.uol.meuappuol.data.contactus.SettlementBody
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class TicketProcessPresenter(
    private val ticketProcessGenerateIteractor: TicketProcessGenerateInteractor,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter<Any> {

    private val disposables = CompositeDisposable()

    lateinit var view: TicketProcessView

    override fun attachView(view: Any) {
        // The cast throws ClassCastException for any object that is not a TicketProcessView.
        this.view = view as TicketProcessView
    }

    /**
     * After this, RxJava cancels any later request as soon as it is added.
     */
    fun dispose() = disposables.dispose()

    override fun start() {
        view.getToken()
    }

    fun requestTicket(apiTokenAccess: String, oauthBearerToken: String, idDebit: String, value: Double, emailSend: String) {
        val body = SettlementBody(oauthBearerToken, idDebit, value, emailSend)
        disposables.add(ticketProcessGenerateIteractor.generateTicket(apiTokenAccess, body)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .doOnSubscribe { view.showLoading(R.string.payment_methods_dialog_loading_message_ticket) }
            .subscribe({ these ->
                if (these.isSuccessful) {
                    onSuccess(these.body())
                } else {
                    onFailure()
                }
            }, { onError(it) }))
    }


    fun onError(t: Throwable) {
        view.showException()
    }

    fun onFailure() {
        view.showFailure()
    }

    /**
     * A successful response with a null body calls no view method.
     */
    fun onSuccess(ticket: PaymentProduct?) {
        ticket?.let {
            view.showTicket(it)
        }
    }
}
