/*
 * Checks that HelpPresenter maps each help entry key to a URL and passes it to the view's
 * openWebView, in call order. The view is a recording stub, so the opened list is the only output.
 */
package com.lordetec.uol.meuappuol.ui.common.help

import com.lordetec.uol.meuappuol.testing.TestRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HelpPresenterTest {

    @Test
    fun helpEntriesOpenTheirPages() {
        // The contact link is compared against the config's own value rather than a literal, so
        // the check does not depend on what that value is.
        val remoteConfig = TestRemoteConfig.get()
        val opened = mutableListOf<String>()
        val presenter = HelpPresenter(remoteConfig)
        presenter.attachView(object : HelpView {
            override fun openWebView(url: String) { opened += url }
        })

        listOf("pergPF", "pergPJ", "contactPF").forEach { presenter.openUrl(it) }

        assertEquals(listOf("https://support.example/ajuda", "https://business.example/ajuda", remoteConfig.contactUsLink), opened)
    }
}
