/*
 * Makes the terms screen's decisions for a TermsView. start checks the splash route, and
 * acceptTerms sends the request through TermsRemoteInteractor only when the box is checked. The
 * interactor's callbacks land in onSaveSuccess, onServerError or onRequestError, which pick what
 * the view does.
 */
package com.lordetec.uol.meuappuol.ui.common.terms

import com.lordetec.uol.meuappuol.presentation.base.BasePresenter

/**
 * Takes the concrete TermsRemoteInteractor because fetchIpAndSaveTerms is not part of
 * TermsInteractor.
 */
class TermsPresenter(private val interactor: TermsRemoteInteractor) : BasePresenter<Any> {

    lateinit var view: TermsView

    override fun attachView(view: Any) {
        this.view = view as TermsView
    }

    override fun start() {
        view.checkSplashState()
    }

    /**
     * The status code is not used, so every non-success status shows the same failure message.
     */
    fun onServerError(aCase: Int) {
        view.showServerFailure()
    }

    fun onRequestError(t: Throwable) {
        view.showServerError()
    }

    fun onSaveSuccess(responseCode: Boolean) {
        if (responseCode) {
            view.onTermsAccepted()
        }
    }

    fun acceptTerms(
        apiTokenAccess: String,
        oauthBearerToken: String,
        isChecked: Boolean
    ) {
        if (isChecked) {
            interactor.fetchIpAndSaveTerms(this, apiTokenAccess, oauthBearerToken)
        } else {
            view.showTermsWarning()
        }
    }

    fun handleResult(aCase: Int) {
    if (aCase == 0)
        view.navigateToOnboarding()
    else
        view.navigateToMenu()
}

    fun routeFromSplash(fromSplash: Boolean) {
        if (fromSplash) {
            view.navigateToMenu()
        }
    }
}
