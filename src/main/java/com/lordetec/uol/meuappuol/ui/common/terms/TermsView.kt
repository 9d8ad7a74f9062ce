/*
 * Callbacks TermsPresenter uses to show messages and navigate from the terms screen.
 */
package com.lordetec.uol.meuappuol.ui.common.terms

interface TermsView {
    fun checkSplashState()
    fun showServerFailure()
    fun onTermsAccepted()
    fun navigateToOnboarding()
    fun showServerError()
    fun showTermsWarning()
    fun navigateToMenu()
}
