package com.lordetec.uol.meuappuol.ui.financial.statementdetailshistory

import com.lordetec.uol.meuappuol.data.contactus.StatementDetailsBody
import com.lordetec.uol.meuappuol.data.contactus.StatementDetailsResponse
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.utils.FormatUtils
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Response

/**
 * The StatementDetailsPresenter class connects the statement history interactor with its view.
 * It manages user interactions, updates the UI based on data changes, and coordinates the logic between the model and the view.
 *
 * @property view StatementHistoryView The view interface responsible for interacting with the UI.
 * @property statementDetailsIteractor StatementHistoryInteractor The interactor that loads the statement details.
 * @property schedulerProvider SchedulerProvider Provides schedulers for managing asynchronous operations.
 * @property disposables Container for the active subscriptions.
 */
class StatementDetailsPresenter(
    private val statementDetailsIteractor: StatementHistoryInteractor,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter<Any> {

    /**
     * This is lateinit, so any method that touches view before attachView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: StatementHistoryView
    private val disposables = CompositeDisposable()

    /**
     * Updates the UI actions based on the payment status of the statement.
     *
     * @param paymentStatus The current payment status of the statement.
     */
    fun updateActionsForStatus(paymentStatus: String) {
        // Matching is exact and case-sensitive. Any other string, including one that differs only
        // in accents or spacing, makes no view call.
        when (paymentStatus) {
            "A vencer" -> view.showEmptyState()
            "Pago" -> view.showConnectionError()
            "Não cobrado" -> view.showConnectionError()
            "Não pago" -> view.showEmptyState()
        }
    }

    /**
     * Handles the selection of a month in the UI.
     *
     * @param position The position of the selected month.
     */
    fun onMonthSelected(position: Int) {

        // Position 0 is never forwarded to the view. Every other value is forwarded as-is,
        // negatives included.
        if (position != 0) {
            view.selectYearPosition(position)
        }
    }

    /**
     * Attaches the view to the presenter.
     *
     * @param view The view instance implementing StatementHistoryView.
     */
    override fun attachView(view: Any) {
        // This is an unchecked cast. An object that does not implement StatementHistoryView throws
        // ClassCastException here.
        this.view = view as StatementHistoryView
    }

    /**
     * Disposes of any disposables to clean up resources.
     */
    fun dispose() {
        disposables.dispose()
    }

    /**
     * Handles HTTP errors by updating the UI.
     *
     * @param statusCode The status code of the HTTP response.
     */
    fun handleHttpError(statusCode: Int) {
        // Only 504 gets its own timeout message. Every other non-success code, other 5xx included,
        // shows the generic error.
        if (statusCode == 504) {
            view.showTimeoutError()
        } else {
            view.showGenericError()
        }
    }

    /**
     * Notifies that the request has failed and updates the UI accordingly.
     *
     * @param t The Throwable that contains the error information.
     */
    fun onRequestFailed(t: Throwable) {
        // The throwable is not inspected. Every failure ends with the loading state hidden and no
        // message from this method.
        view.hideLoading()
    }

    /**
     * Displays the statements in the UI.
     *
     * @param report The StatementDetailsResponse containing the details to display.
     */
    fun showStatements(report: StatementDetailsResponse?) {
        // A null report and a report whose list is null or empty both take the else branch.
        if (!report?.listStatement.isNullOrEmpty()) {
            view.showStatementMonths(report)

            val yearsDistinct = report?.listStatement
                ?.map { FormatUtils.extractYear(it.date) }
                ?.distinct()
                ?.toMutableList()
            yearsDistinct?.add(index = 0, element = "Todos")
            if (yearsDistinct != null) {
                view.showYears(yearsDistinct)
            }
        } else {
            view.showLoading()
        }
    }

    /**
     * Starts the initial processes of the presenter.
     */
    override fun start() {
        view.showRequestFailure()
    }

    /**
     * Loads the statement details using the provided authentication token and client ID.
     *
     * @param apiTokenAccess The authentication token to be used for the request.
     * @param clientId The ID of the client for whom the statement details are fetched.
     */
    fun loadStatementDetails(apiTokenAccess: String, clientId: Int) {
        // The request body always sends page 0 and size 99. Only clientId changes between calls.
        disposables.add(
            statementDetailsIteractor.fetchStatementDetails(
                apiTokenAccess,
                StatementDetailsBody(
                    account = clientId,
                    page = 0,
                    size = 99
                )
            )
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe({ response ->
                    handleStatementResponse(response)
                }, { error ->
                    handleStatementError(error)
                })
        )
    }

    /**
     * Processes the statement response, displaying the statements if successful.
     *
     * @param response The Response object containing the statement details.
     */
    private fun handleStatementResponse(response: Response<StatementDetailsResponse>) {
        // body() can be null even on success. showStatements treats that the same as an empty
        // list.
        if (response.isSuccessful) {
            showStatements(response.body())
        } else {
            val statusCode = response.code()
            handleHttpError(statusCode)
        }
    }

    /**
     * Handles errors that occur during the statement fetching process.
     *
     * @param error The Throwable containing the error information.
     */
    private fun handleStatementError(error: Throwable) {
        onRequestFailed(error)
    }

    /**
     * Applies filters to the statement details based on the selected month and year.
     *
     * @param selectedMonth The selected month for filtering.
     * @param selectedYear The selected year for filtering.
     */
    fun applyFilters(selectedMonth: String?, selectedYear: String?) {
        // Null or blank values are skipped, so each filter can be set on its own. The month string
        // is passed on as a payment status and must match one of the cases above.
        if (!selectedMonth.isNullOrBlank()) {
            updateActionsForStatus(selectedMonth)
        }

        if (!selectedYear.isNullOrBlank()) {
            view.showSelectedYear(selectedYear)
        }
    }

}
