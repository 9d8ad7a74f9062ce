/*
 * Holds the logic behind the free-apps screen. start asks the view to load the stored token, and
 * updateLoginState picks the logged or unlogged text from it. Each open method forwards its fixed
 * package id and the caller's connectivity flag to view.openApp. The view must be assigned before
 * any of these methods runs.
 */
package com.lordetec.uol.meuappuol.ui.common.freeapp

import com.lordetec.uol.meuappuol.presentation.base.BasePresenter

class FreeAppPresenter : BasePresenter<FreeAppView> {
    lateinit var view: FreeAppView

    override fun attachView(view: FreeAppView) {
        this.view = view
    }

    override fun start() {
        view.loadToken()
    }

    fun updateLoginState(oauthBearerToken: String) {
        // Only the exact empty string counts as logged out; any other value, even whitespace,
        // shows the logged text.
        when (oauthBearerToken) {
            "" -> {
                view.showUnloggedText()
            }
            else -> {
                view.showLoggedText()
            }
        }
    }

    fun openNoticiasApp(networkState: Boolean?) {
        val packageName = "br.uol.noticias"
        view.openApp(packageName,networkState)
    }

    fun openCotacoesApp(networkState: Boolean?) {
        val packageName = "br.uol.cotacoes"
        view.openApp(packageName,networkState)
    }

    fun openPlacarApp(networkState: Boolean?) {
        val packageName = "br.com.golmobile.placaruol"
        view.openApp(packageName, networkState)
    }

    fun openBatePapoApp(networkState: Boolean?) {
        val packageName = "br.com.uol.batepapo"
        view.openApp(packageName, networkState)
    }
}
