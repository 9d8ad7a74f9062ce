package com.lordetec.uol.meuappuol.ui.notlogged.menunotlogged

import com.lordetec.uol.meuappuol.data.contactus.ApiCredentials

/**
 * Callbacks MenuNotLoggedPresenter uses to drive MenuNotLoggedActivity: the app's API token, the
 * stored login check and the drawer and help-sheet entries.
 */
interface MenuNotLoggedView {
    fun getPresenter(): MenuNotLoggedPresenter
    /**
     * 3 opens the about page and 4 the free apps; other codes are ignored.
     */
    fun showError(errorType: Int)
    fun showSignupPage()
    fun openHelpUrl(url: String)
    fun openBackdropProducts(controlTabPosition: Int)
    fun showLoggedMenu()
    fun dialPhone(telefone: String)
    fun showUserData(apiCredentials: ApiCredentials?)
    fun showInitialState(token: Any)
    fun callPhone(code: String)
}
