/*
 * Intercepts each link the page follows, hands WhatsApp, phone and one app-store link to the
 * presenter, and loads every other address in the same WebView.
 */
package com.lordetec.uol.meuappuol.ui.common.webviewcontainer

import android.webkit.WebView
import android.webkit.WebViewClient
import com.lordetec.uol.meuappuol.text.ToastUtils

class PresenterWebViewClient(
    private val presenter: WebViewPresenter
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        ToastUtils.log("WebViewContainerActivity", "Open Url $url")
        view!!.settings.javaScriptEnabled = true
        when {
            url!!.contains("https://wa.me/") || url.contains("https://api.whatsapp.com/send?phone=") ->  presenter.openWhatsApp(url)
            url.startsWith("tel:") -> presenter.dialPhone(url)
            url.contains("com.symantec.mobilesecurity") -> presenter.openApp("com.symantec.mobilesecurity")
            else -> view.loadUrl(url)
        }
        // Returning true cancels the default navigation, so ordinary pages load only through the
        // else branch.
        return true
    }


}
