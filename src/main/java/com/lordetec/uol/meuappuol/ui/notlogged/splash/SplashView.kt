/*
 * Screen contract the splash presenter drives; both callback methods must invoke their lambda for
 * the start sequence to continue.
 */
package com.lordetec.uol.meuappuol.ui.notlogged.splash

import com.lordetec.uol.meuappuol.popup.PopupMessage

interface SplashView {
    fun navigateToOnboarding()
    fun navigateToMenu()
    fun navigateToMenuNotLogged(termsAccepted: Boolean = false)
    fun navigateToLogin()
    fun showTermsDialog(popupMessage: PopupMessage, onContinue: () -> Unit)
    fun requestNotificationPermission(onResult: () -> Unit)
    fun showError()
}
