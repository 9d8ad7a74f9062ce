/*
 * Takes raw links from the WebView client and forwards parsed values to a WebViewContainerView.
 */
package com.lordetec.uol.meuappuol.ui.common.webviewcontainer

import com.lordetec.uol.meuappuol.presentation.base.BasePresenter

interface WebViewPresenter : BasePresenter<WebViewContainerView>{
    fun dialPhone(number: String)
    fun openApp(idApp: String)
    fun openWhatsApp(phone: String)
}
