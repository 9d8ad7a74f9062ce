/*
 * Fetches the user's debit payments through the repository and sends each outcome to a view
 * method. The request runs on the io scheduler, and its result is handled on the main scheduler.
 * attachView must run before start or loadDebitPayments, because every callback reads the lateinit
 * view.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment

import com.lordetec.uol.meuappuol.data.contactus.DebitPayment
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Response

class DebitPaymentPresenter(
    private val debitPaymentIteractor: DebitPaymentRepository,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter<DebitPaymentView> {

    lateinit var view: DebitPaymentView
    /**
     * Once disposed, a CompositeDisposable disposes anything added later at once, so a load
     * started after dispose never reports back.
     */
    private val disposables = CompositeDisposable()

    fun dispose() {
        disposables.dispose()
    }

    override fun attachView(view: DebitPaymentView) {
        this.view = view
    }

    override fun start() {
        view.loadDebits()
    }

    fun loadDebitPayments(apiTokenAccess: String, oauthBearerToken: String) {
        disposables.add(
            debitPaymentIteractor.requestDebits(apiTokenAccess, ServerToken(oauthBearerToken))
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe(::onResponse, ::onError)
        )
    }

    private fun onResponse(response: Response<List<DebitPayment>>) {
        // Any other 2xx code, such as 200, passes the body to showDebitList even when it is null.
        if (response.isSuccessful) {
            // 204 No Content: nothing to list
            if (response.code() == 204) view.showEmptyState() else showDebitPayments(
                response.body()
            )
        } else {
            // Non-2xx codes, such as 401 or 500, reach the view as the raw status code.
            showHttpError(response.code())
        }
    }

    /**
     * Transport failures with no HTTP response all show the generic error.
     */
    private fun onError(e: Throwable) {
        showNetworkFailure(e)
    }

    fun showDebitPayments(debitPayments: List<DebitPayment>?) {
        view.showDebitList(debitPayments)
    }

    fun showNetworkFailure(t: Throwable) {
        view.showGenericError()
    }

    fun showHttpError(code: Int) {
        view.showServerError(code)
    }
}
