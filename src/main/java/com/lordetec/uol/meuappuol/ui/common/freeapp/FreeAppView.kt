/*
 * Callbacks that FreeAppPresenter invokes on its view: token loading, app opening, login text.
 */
package com.lordetec.uol.meuappuol.ui.common.freeapp

interface FreeAppView {
    fun loadToken()
    fun openApp(id: String, hasConnection: Boolean?)
    fun showUnloggedText()
    fun showLoggedText()
}
