/*
 * Screen-side actions the presenter calls: launching apps, WhatsApp and dialing.
 */
package com.lordetec.uol.meuappuol.ui.common.webviewcontainer

interface WebViewContainerView {
    fun openApp(idApp: String)
    fun openWhatsApp(phone: String)
    fun dialPhone(number: String)
}
