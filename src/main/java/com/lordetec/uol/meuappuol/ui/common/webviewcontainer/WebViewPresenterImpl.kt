/*
 * Parses the link text that the WebView client passes in and calls the matching screen action;
 * view must be set before any call.
 */
package com.lordetec.uol.meuappuol.ui.common.webviewcontainer

class WebViewPresenterImpl :  WebViewPresenter {
    lateinit var view :WebViewContainerView

    override fun attachView(view: WebViewContainerView) {
        this.view = view
    }

    override fun start() {

    }

    override fun dialPhone(number: String) {
        // "tel:123" splits to ["tel", "123"] and dials "123", and "...?phone=123" yields "123" the
        // same way. Text that matches neither branch is ignored.
        if(number.contains("tel:")){
            val formattedNumber = number.split(":")
            view.dialPhone(formattedNumber[1])
        }else if(number.contains("phone")){
            val formattedNumber = number.split("=")
            view.dialPhone(formattedNumber[1])
        }
    }

    override fun openApp(idApp: String) {
        view.openApp(idApp)
    }

    override fun openWhatsApp(phone: String) {
        if(phone.contains("/")){
            val formattedNumber = phone.split("/")
            // A wa.me link ends in the number; an api.whatsapp.com link carries it after phone=.
            view.openWhatsApp(formattedNumber[3].substringAfter("phone="))
        }
    }
}
