/*
 * Callbacks that LoginPresenter uses to drive the sign-in screen: showing the login page, storing
 * tokens and profile, reporting errors and navigating onward.
 */
package com.lordetec.uol.meuappuol.ui.notlogged.login

import com.lordetec.uol.meuappuol.auth.TokenResponse
import com.lordetec.uol.meuappuol.data.contactus.DataUser

interface LoginView {
    fun showLoginPage(urlLogin: Any)
    fun onAuthCodeReceived(authCode: String)
    fun checkToken(token: Any)
    fun showLoginError()
    fun navigateToMenu()
    fun navigateToTerms()
    fun saveTokens(token: TokenResponse?)
    fun showUserProfile(user: DataUser?)
    fun showDanIdError()
    fun showRequestError()


}
