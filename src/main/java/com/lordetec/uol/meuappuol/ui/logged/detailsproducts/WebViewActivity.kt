/*
 * Shows the url passed in the intent inside a WebView with JavaScript enabled; a missing extra
 * loads an empty string. Back reopens DetailsProductActivity with the same product extra and
 * finishes this activity.
 */
package com.lordetec.uol.meuappuol.ui.logged.detailsproducts

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds

@SuppressLint("SetJavaScriptEnabled")
@Suppress("DEPRECATION")
class WebViewActivity: AppCompatActivity() {
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Back never steps through the WebView's page history. It always leaves this activity and
        // carries the serializable product extra across.
        val product = intent.getSerializableExtra("product")
        val intent = Intent(this, DetailsProductActivity::class.java)
        intent.putExtra("product", product)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val url = intent.getStringExtra("url") ?: ""
        findViewById<WebView>(ViewIds.webview_activity).settings.javaScriptEnabled = true
        // A plain WebViewClient makes links open inside this WebView instead of being handed to
        // another app.
        findViewById<WebView>(ViewIds.webview_activity).webViewClient = WebViewClient()
        findViewById<WebView>(ViewIds.webview_activity).loadUrl(url)
    }
}
