/*
 * Shows a URL from the launch intent in one WebView and reacts to the pages it opens. onCreate
 * links the injected presenter to this activity and sets up the toolbar before loadIntentUrl
 * configures the WebView and picks a client from the intent flags. The presenter client sends
 * WhatsApp, phone and app links through the presenter back to the methods here; store mode
 * replaces it with a client that redirects finished store pages.
 */
package com.lordetec.uol.meuappuol.ui.common.webviewcontainer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.logEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.text.ToastUtils
import org.koin.android.ext.android.inject

/**
 * Covers deprecated platform calls used below, such as overridePendingTransition and
 * onBackPressed.
 */
@Suppress("DEPRECATION")
class WebViewContainerActivity : AppCompatActivity(), WebViewContainerView {
    private fun trackEvent(label: String, action: String) {
        logEvent(label, action, "MWV")
    }

    /**
     * The result is set before finish() so the caller sees RESULT_OK; the slide animation then
     * replaces the default exit.
     */
    private fun closeWithResult(activity: Activity, view: View) {
        activity.setResult(Activity.RESULT_OK)

        activity.finish()
        activity.overridePendingTransition(
            R.anim.slide_in_left,
            R.anim.slide_out_left
        )
    }

    /**
     * Initial scale 1 with a wide viewport opens pages zoomed out, and clearCache(false) clears
     * only memory. Because it runs after loadIntentUrl, it replaces the chosen client, so store
     * pages skip presenter link routing.
     */
    private fun setupStoreWebView(storeId :Long){
        findViewById<WebView>(ViewIds.webview_container).settings.useWideViewPort = true
        findViewById<WebView>(ViewIds.webview_container).setInitialScale(1)
        findViewById<WebView>(ViewIds.webview_container).clearCache(false)
        findViewById<WebView>(ViewIds.webview_container).settings.builtInZoomControls = true
        findViewById<WebView>(ViewIds.webview_container).settings.setSupportZoom(true)
        findViewById<WebView>(ViewIds.webview_container).settings.domStorageEnabled = true
        findViewById<WebView>(ViewIds.webview_container).webViewClient = object : WebViewClient(){
            // Sends store panel pages back to the store's app listing
            override fun onPageFinished(view: WebView?, url: String?) {
                url?.let { url->
                    if(url.contains("myProducts") && !url.contains("login")){
                        findViewById<WebView>(ViewIds.webview_container).loadUrl("https://painelstore.host.uol.com.br/store/${storeId}/redirto")
                    }
                    if(url.contains("onboarding/default.asp")) {
                        url.split("/onboarding/default.asp").apply {
                            findViewById<WebView>(ViewIds.webview_container).loadUrl("${this[0]}/lojinha/aplicativos.asp")
                        }
                    }

                    if(url.contains("sac.uol.com.br")){
                        findViewById<WebView>(ViewIds.webview_container).loadUrl("https://painelstore.host.uol.com.br/store/${storeId}/redirto")
                    }

                    if(url.contains("/dashBoard.asp")) {
                        url.split("/dashBoard.asp").apply {
                            findViewById<WebView>(ViewIds.webview_container).loadUrl("${this[0]}/lojinha/aplicativos.asp")
                        }
                    }

                    // Closes without setting a result, so the caller gets the default
                    // RESULT_CANCELED.
                    if(url == "https://produtos.uol.com.br/appmeuuol"){
                        finish()
                    }
                }

            }
        }
    }

    private fun loadIntentUrl() {
        // Missing extras default to an empty url, storeId 0 and false flags.
        val url = intent.getStringExtra("url") ?: ""
        val isStore = intent.getBooleanExtra("isStore" ,false)
        val storeId = intent.getLongExtra("storeId" ,0)
        val zoom = intent.getBooleanExtra("zoom" ,false)
        val noFilters = intent.getBooleanExtra("Nofilters" ,false)

        findViewById<WebView>(ViewIds.webview_container).settings.run {
            domStorageEnabled = true
            loadsImagesAutomatically = true
            domStorageEnabled = true
            javaScriptEnabled = true
            // Stale cached resources are used before the network, and HTTPS pages never load HTTP
            // subresources.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        if(zoom) findViewById<WebView>(ViewIds.webview_container).settings.builtInZoomControls = true

        // A plain client loads every link itself, so no WhatsApp, tel: or app link is intercepted.
        if(noFilters){
            findViewById<WebView>(ViewIds.webview_container).webViewClient = WebViewClient()
        }else{
            findViewById<WebView>(ViewIds.webview_container).webViewClient = PresenterWebViewClient(presenter)
        }
        if(isStore) setupStoreWebView(storeId)
        findViewById<WebView>(ViewIds.webview_container).settings.javaScriptEnabled = true
        findViewById<WebView>(ViewIds.webview_container).loadUrl(url)
        trackEvent("url_aberta", url)
        ToastUtils.log(WebViewContainerActivity::class.java.simpleName,url)
    }
    override fun openApp(idApp: String) {
        val launchIntent: Intent? = packageManager.getLaunchIntentForPackage(idApp)

        startActivity(launchIntent
            ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$idApp"))
        )
    }

    /**
     * Rebuilds an api.whatsapp.com link from the bare number the presenter parsed.
     */
    override fun openWhatsApp(phone: String) {
        val uri = "https://api.whatsapp.com/send?phone=${phone}"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(uri)
        startActivity(intent)
    }

    val presenter by inject<WebViewPresenterImpl>()

    override fun onBackPressed() {
        super.onBackPressed()

        overridePendingTransition(
            R.anim.slide_in_left,
            R.anim.slide_out_left
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_web_view_container)

        // Must run before loadIntentUrl so that links routed to the presenter reach this activity.
        presenter.view = this
        val activity = this
        findViewById<Toolbar>(ViewIds.toolbar_web_view_cont).run {
            setSupportActionBar(this)

            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            // The toolbar arrow returns RESULT_OK, while the back button finishes with the default
            // result.
            setNavigationOnClickListener {
                closeWithResult(activity, it)
            }
        }

        loadIntentUrl()

        trackScreen("webview_activity")
    }

    /**
     * ACTION_DIAL only prefills the dialer, so no call permission is needed; the number arrives
     * without its tel: prefix.
     */
    override fun dialPhone(number: String) {
        Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:${number.trim()}")
            startActivity(this)
        }
    }

}
