/*
 * Loads the page named by the openwebview extra into a WebView and shows the toolbar extra as the
 * title; AboutFragment puts both extras. The title also decides which analytics screen is
 * recorded.
 */
package com.lordetec.uol.meuappuol.ui.common.about

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.trackScreen

class PrivacyPolicyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)

        setSupportActionBar(findViewById(ViewIds.toolbarPolicy))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val url = intent?.extras?.getString("openwebview")

        val title = intent?.extras?.getString("toolbar")

        // A missing toolbar extra sets null text, which leaves the title blank.
        findViewById<TextView>(ViewIds.titleWebView).text = title

        // Setting a plain WebViewClient keeps followed links inside this WebView instead of
        // handing them to another app.
        findViewById<WebView>(ViewIds.webPolicy).webViewClient = WebViewClient()

        // Without a URL the WebView stays empty.
        if (url != null) {
            findViewById<WebView>(ViewIds.webPolicy).loadUrl(url)
        }

        // Example: a title equal to the about_terms string tracks the terms screen. A title that
        // matches neither string, or a null title, tracks nothing.
        if (title == getString(R.string.about_terms)) {
            trackScreen(getString(R.string.analytics_terms))
        } else if (title == getString(R.string.privacy_policy_name)) {
            trackScreen(getString(R.string.analytics_privacity))
        }

        // The up arrow behaves the same as the back button.
        findViewById<Toolbar>(ViewIds.toolbarPolicy).setNavigationOnClickListener {
            onBackPressed()
        }

    }
}
