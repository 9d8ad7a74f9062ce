package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.common.webviewcontainer.WebViewPresenterImpl

/**
 * One shared instance; the parameter is ignored and each call returns a new presenter.
 */
internal object WebViewContainerFactory : (k.a.b.e.a) -> WebViewPresenterImpl {
    override fun invoke(it: k.a.b.e.a): WebViewPresenterImpl {
        return WebViewPresenterImpl()
    }
}
