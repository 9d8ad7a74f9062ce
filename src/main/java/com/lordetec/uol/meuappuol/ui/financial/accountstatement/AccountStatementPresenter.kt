/*
 * Loads the account statement through the repository and routes the result to the attached view: a
 * successful response hands its body to showStatements, and a failing HTTP code or a thrown error
 * picks one of three view messages. attachView must run before start or loadStatement, because
 * view is lateinit.
 */
package com.lordetec.uol.meuappuol.ui.financial.accountstatement

import com.lordetec.uol.meuappuol.data.contactus.AccountStatement
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import java.net.SocketTimeoutException

class AccountStatementPresenter(
    private val accountStatementIteractor: AccountStatementRepository,
    private val schedulerProvider: SchedulerProvider
): BasePresenter<AccountStatementView> {

    lateinit var view: AccountStatementView
    /**
     * Holds every load subscription so dispose can cancel them. Once the composite is disposed,
     * RxJava disposes any subscription added later at once, so a load started after dispose
     * delivers nothing.
     */
    private val disposables = CompositeDisposable()

    override fun attachView(view: AccountStatementView) {
        this.view = view
    }

    fun dispose() {
        disposables.dispose()
    }

    fun handleErrorCode(code: Int) {
        when(code) {
            // Only 404 maps to request failure, the same screen a socket timeout gets. Any other
            // code, such as 500, shows the generic error message.
            404 -> view.showRequestFailure()
            else -> view.showErrorMessage()
        }
    }

    fun handleError(t: Throwable) {
        if(t is SocketTimeoutException) {
            view.showRequestFailure()
        } else {
            view.showServerError()
        }
    }

    fun showStatement(statements: List<AccountStatement>?) {
        view.showStatements(statements)
    }

    fun loadStatement(apiTokenAccess: String, oauthBearerToken: String) {
        disposables.add(accountStatementIteractor.fetchAccountStatement(apiTokenAccess, ServerToken(oauthBearerToken))
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .subscribe(
                { response ->
                    if(response.isSuccessful) {
                        showStatement(response.body())
                    } else {
                        handleErrorCode(response.code())
                    }
                },
                { error ->
                    handleError(error)
                }
            ))
    }

    override fun start() {
        view.loadStatements()
    }
}
