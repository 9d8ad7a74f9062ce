/*
 * Loads a month's statement through the interactor on the IO scheduler, then routes the result to
 * the attached view on the main scheduler. The view receives the entries with computed totals, an
 * empty state or an error screen. attachView must run before start or any response, since view is
 * lateinit. Subscriptions are kept in one CompositeDisposable, so dispose cancels pending
 * requests, and later subscriptions are disposed as soon as they are added.
 */
package com.lordetec.uol.meuappuol.ui.financial.statementdetails

import com.lordetec.uol.meuappuol.data.contactus.StatementChildResponse
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.utils.FormatUtils
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class StatementDetailsPresenter(
    private val statementDetailsIteractor: StatementDetailsInteractor,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter<Any> {
    private val disposables: CompositeDisposable = CompositeDisposable()
    lateinit var view: StatementDetailsView

    override fun attachView(view: Any) {
        // Throws ClassCastException if the view does not implement StatementDetailsView.
        this.view = view as StatementDetailsView
    }

    fun dispose() {
        disposables.dispose()
    }

    override fun start() {
        view.showLoading()
    }

    fun handleErrorCode(httpCode: Int) {
        if (httpCode == 504) {
            view.showTimeoutError() //Tempo de requisição esgotado.
        } else {
            view.showGenericError()
        }
    }

    fun handleFailure(t: Throwable) {
        view.showRequestFailure()
    }

    fun showStatements(response: List<StatementChildResponse>?) {
        if (response != null) {
            // A null body leads to no view call at all.
            if (response.isNotEmpty()) {
                val statementTotal = calculateTotals(response)
                view.showStatements(response, statementTotal)
            } else {
                view.showEmptyState()
            }
        }
    }

    /**
     * calculate the statement totals.
     */
    private fun calculateTotals(input: List<StatementChildResponse>): Triple<String, String, String> {

        // Example: values [100, 50, -30, 0] give charges 150, credits 30 and total 120; zero
        // values fall in neither sum.
        val monthCharges: Double = input
            .filter { it.valor > 0 }
            .sumOf { it.valor }

        val monthPlus: Double = input
            .filter { it.valor < 0 }
            .sumOf { it.valor }
            .times(-1)

        val monthTotal = (monthCharges - monthPlus)
        // The order is charges, then credits as a positive amount, then net total, which is the
        // order StatementDetailsView receives.
        return Triple(
            FormatUtils.formatCurrency(monthCharges),
            FormatUtils.formatCurrency(monthPlus),
            FormatUtils.formatCurrency(monthTotal)
        )
    }

    fun loadStatements(idHistory: String, apiTokenAccess: String) {
        // The interactor takes the token first, so the arguments are swapped relative to this
        // method's parameters.
        disposables.add(
            statementDetailsIteractor.fetchStatementMonth(apiTokenAccess, idHistory)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe(
                    { response ->
                        if (response.isSuccessful) {
                            showStatements(response.body())
                        } else {
                            // Non-2xx responses arrive here rather than in onError, because the
                            // stream carries the Retrofit Response.
                            handleErrorCode(response.code())
                        }
                    },
                    { throwable -> handleFailure(throwable) }
                )
        )
    }
}
