/*
 * Loads a product's payment methods off the main thread and reports them to a ChooseBankView,
 * keeping only bank debit entries. loadBanks subscribes on the IO scheduler, observes on the main
 * scheduler and stores the subscription in a CompositeDisposable that dispose clears. view must be
 * assigned first, because every path touches it.
 */
package com.lordetec.uol.meuappuol.ui.financial.paymentchange.paymentmethod.paymentmethodbank

import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.MethodsPayment
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Response

class ChooseBankPresenter constructor(
    private val schedulerProvider: SchedulerProvider,
    private val service: ChangePaymentService
) : BasePresenter<ChooseBankView> {

    private val disposables = CompositeDisposable()
    lateinit var view: ChooseBankView

    override fun attachView(view: ChooseBankView) {
        this.view = view
    }

    override fun start() {}

    private fun handleError(e: Throwable) {
        view.showLoading()
        view.showError()
    }

    private fun handleResponse(response: Response<MethodsPayment>) {
        view.showLoading()

        // A failed status, missing body or data, null list or empty list falls through to
        // showError; a non-empty list with no BankDebit entries still reaches showBanks as an
        // empty list.
        response.takeIf { it.isSuccessful }
            ?.body()
            ?.data
            ?.paymentMethodsFor
            ?.takeIf { it.isNotEmpty() }
            ?.filter { it.typeName.equals("BankDebit", ignoreCase = true) }
            ?.let { debitPayment ->
                view.showBanks(debitPayment)
                return
            }

        view.showError()
    }

    fun dispose() {
        disposables.dispose()
    }

    fun loadBanks(productId: Int) {
        view.hideLoading()
        val disposable = service
            .fetchDebitBanks(productId)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .subscribe({ handleResponse(it) }, { handleError(it) })
        disposables.add(disposable)
    }

}
