package com.lordetec.uol.meuappuol.ui.notlogged.menunotlogged

import com.lordetec.uol.meuappuol.analytics.ErrorReporter
import com.lordetec.uol.meuappuol.data.contactus.ApiCredentials
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import retrofit2.Response

class MenuNotLoggedPresenter(
    private val menuNotLoggedIteractor: MenuNotLoggedInteractor
) : BasePresenter<MenuNotLoggedView> {

    private lateinit var view: MenuNotLoggedView

    override fun attachView(view: MenuNotLoggedView) {
        setView(view)
    }

    fun setView(view: MenuNotLoggedView) {
        this.view = view
    }

    /**
     * Asks for the app's API token, then has the view report the stored OAuth token back through
     * onTokenResult.
     */
    override fun start() {
        menuNotLoggedIteractor.requestApiToken(this)
        view.showInitialState(String)
    }

    /**
     * A stored OAuth token means the user signed in but has not accepted the terms yet.
     */
    fun onTokenResult(token: String) {
        if (token != "") {
            view.showLoggedMenu()
        }
    }

    fun onApiTokenResult(response: Response<ApiCredentials>) {
        if (response.isSuccessful) {
            view.showUserData(response.body())
        } else {
            ErrorReporter.logHttpError(response.raw())
        }
    }

    fun onApiTokenError(t: Throwable) {
        ErrorReporter.logError(t)
    }

    /**
     * The destination a notification asks for: 2 the help sheet, 3 about, 4 free apps; -1 (none)
     * and any other value do nothing.
     */
    fun onItemSelected(destination: Int) {
        when (destination) {
            2 -> view.showSignupPage()
            3, 4 -> view.showError(destination)
        }
    }

    fun onButtonClick(button: String) {
        when (button) {
            "backdrop_products_pf" -> view.openBackdropProducts(0)
            "backdrop_produts_pj" -> view.openBackdropProducts(1)
            "pf_perguntas" -> view.openHelpUrl("https://support.example/#/ajuda")
            "pj_perguntas" -> view.openHelpUrl("https://business.example/ajuda")
            "call_pf" -> view.callPhone("tel_pf")
            "call_pj" -> view.callPhone("tel_ng")
        }
    }
}
