/*
 * Feeds URLs through PresenterWebViewClient into WebViewPresenterImpl, with a recording view. It
 * checks which view callback each URL triggered, and that the one URL no rule claims is loaded in
 * the WebView itself.
 */
package com.lordetec.uol.meuappuol.ui.common.webviewcontainer

import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewPresenterImplTest {

    @Test
    fun linksOfTheWebPageGoToTheAppsTheyName() {
        val opened = mutableListOf<String>()
        val presenter = WebViewPresenterImpl().apply {
            attachView(object : WebViewContainerView {
                // Each label is prefixed with its kind, so a URL routed to the wrong callback
                // fails the comparison.
                override fun openApp(idApp: String) { opened += "app $idApp" }
                override fun openWhatsApp(phone: String) { opened += "whatsapp $phone" }
                override fun dialPhone(number: String) { opened += "dial $number" }
            })
        }
        val webView = WebView(RuntimeEnvironment.getApplication())
        val client = PresenterWebViewClient(presenter)
        // Five URLs, four of them claimed. The wa.me path and the api.whatsapp phone query both
        // yield only the digits. tel: yields the number without its scheme, and the store details
        // link yields its id. The last one falls through.
        listOf(
            "https://wa.me/5511999990000",
            "https://api.whatsapp.com/send?phone=5511988880000",
            "tel:08007203000",
            "https://play.google.com/store/apps/details?id=com.symantec.mobilesecurity",
            "https://products.example/help"
        ).forEach { client.shouldOverrideUrlLoading(webView, it) }

        assertEquals(listOf("whatsapp 5511999990000", "whatsapp 5511988880000", "dial 08007203000",
            "app com.symantec.mobilesecurity"), opened)
        // Only the unclaimed URL reaches the WebView; the claimed ones were stopped before
        // loading.
        assertEquals("https://products.example/help", shadowOf(webView).lastLoadedUrl)
    }
}
