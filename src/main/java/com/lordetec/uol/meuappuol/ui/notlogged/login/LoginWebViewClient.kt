package com.lordetec.uol.meuappuol.ui.notlogged.login

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.lordetec.uol.meuappuol.text.ToastUtils

class LoginWebViewClient(
    mpresenter: LoginPresenter,
    login_progres: ProgressBar
) : WebViewClient() {

    private val presenter: LoginPresenter = mpresenter
    private val progressBar: ProgressBar = login_progres

    override fun onPageFinished(view: WebView, url: String) {

        // Only the login page swaps the spinner for the web view; other pages leave both as they
        // are.
        if (url.contains("https://accounts.example/login")) {
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }
            if (view.visibility == View.GONE || view.visibility == View.INVISIBLE) {
                view.visibility = View.VISIBLE;
            }
        }
        super.onPageFinished(view, url);
    }

    @SuppressWarnings("deprecation")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Only the localhost redirect carries the OAuth result; every other page stays in the web view
        if (!url!!.startsWith("http://localhost/?")) {
            view?.loadUrl(url)
            ToastUtils.log("UrlOpen", "url open : $url")
        } else {
            ToastUtils.log("UrlOpen", "url open : $url")
            presenter.onUrlChanged(url)
        }
        // Returning true for every URL stops the web view's own loading, so the explicit loadUrl
        // above is what shows other pages.
        return true

    }
}
