/*
 * A singleton factory that returns a new WebViewPresenterImpl on every call; it needs no
 * dependencies and ignores any definition parameters.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.common.webviewcontainer.WebViewPresenterImpl
import org.koin.core.parameter.DefinitionParameters

internal object WebViewContainerFactory : (DefinitionParameters) -> WebViewPresenterImpl {
    override fun invoke(it: DefinitionParameters): WebViewPresenterImpl {
        return WebViewPresenterImpl()
    }
}
