/*
 * Maps a help-entry key to a URL and hands it to the attached HelpView to open in a web view.
 * attachView must run before openUrl, because view is a lateinit property cast from Any. The
 * "contactPF" key reads its link from RemoteConfigService, and every other known key uses a fixed
 * URL.
 */
package com.lordetec.uol.meuappuol.ui.common.help

import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.service.RemoteConfigService

class HelpPresenter(private val remoteConfigService: RemoteConfigService) : BasePresenter<Any> {

    lateinit var view: HelpView

    override fun attachView(view: Any) {
        // The cast throws ClassCastException if the object passed in is not a HelpView.
        this.view = view as HelpView
    }

    override fun start() {
    }

    fun openUrl(tipo: String) {
        val url = when (tipo) {
            "pergPJ" -> "https://business.example/ajuda"
            "pergPF" -> "https://support.example/ajuda"
            "contactPF" -> remoteConfigService.contactUsLink
            "UolyPJ" -> "https://assistant.example/host/pt_BR/avi-supHost.html?id" +
                "=48&it=7&source=3&target=1&channel=3&tela=2" +
                "&istFromApp=yes&skin=supHost&launchType=embedded#"
            "UolyPF" -> "https://assistant.example/sac/pt_BR/avi-chatSac.html?id" +
                "=48&it=7&tela=2&skin=chatSac" +
                "&source=1&target=1&channel=3&istFromApp=yes&launchType=embedded#"
            else -> null
        }
        // A key outside the when branches, for example "faqPJ", gives null, so this throws
        // UninitializedPropertyAccessException and no page is opened.
        view.openWebView(
            url ?: throw UninitializedPropertyAccessException("lateinit property url has not been initialized")
        )
    }
}
