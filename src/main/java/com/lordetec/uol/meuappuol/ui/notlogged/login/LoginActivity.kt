/*
 * Runs the sign-in screen. It shows the login web page, stores the resulting tokens and user
 * details in PreferencesStore, and moves on to the menu or the terms screen. Control passes back
 * and forth with LoginPresenter: onCreate binds the view and calls start, and the presenter then
 * calls checkToken, showLoginPage, onAuthCodeReceived, saveTokens, showUserProfile and finally
 * navigateToMenu or navigateToTerms, while each step here asks the presenter for the next one.
 * Error callbacks show a toast and return to a fresh login page.
 */
package com.lordetec.uol.meuappuol.ui.notlogged.login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.comscore.Analytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.lordetec.uol.meuappuol.AppApplication
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.auth.TokenResponse
import com.lordetec.uol.meuappuol.data.contactus.DataUser
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.text.hide
import com.lordetec.uol.meuappuol.text.showToast
import com.lordetec.uol.meuappuol.ui.common.terms.TermsActivity
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedActivity
import com.lordetec.uol.meuappuol.ui.notlogged.menunotlogged.MenuNotLoggedActivity
import kotlinx.android.synthetic.main.activity_login.*
import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.inject
import java.util.LinkedHashMap

class LoginActivity : AppCompatActivity(), LoginView {

    /**
     * Shared with LoginWebViewClient, which reports redirects to it; it must receive this activity
     * through setView before start runs.
     */
    val presenter: LoginPresenter by inject()

    /**
     * Holds the tokens and user fields written during sign-in; checkToken reads oauthToken from it
     * to decide whether the web login can be skipped.
     */
    private val session: PreferencesStore by inject()

    private fun trackScreenView() {
        // The tracker can be null, and then the null-checked calls below send no screen view.
        val tracker: Tracker? = (application as AppApplication).getTracker()
        tracker?.setScreenName(getString(R.string.screenname_login))
        tracker?.send(HitBuilders.ScreenViewBuilder()
                .setCustomDimension(1, getString(R.string.analitycs_custom_dimension1))
                .setCustomDimension(2, getString(R.string.analitycs_custom_dimension2))
                .setCustomDimension(3, getString(R.string.analitycs_custom_dimension3))
                .build())

    }

    private fun notifyComscoreView() {
        val properties = LinkedHashMap<String, String>()
        properties.put(getString(R.string.screenname_comscore), getString(R.string.screenname_login))
        Analytics.notifyViewEvent(properties)
    }

    /**
     * Wipes the stored session, then passes an empty code so that the presenter builds a new login
     * URL with a fresh state value.
     */
    private fun restartLogin() {
        session.clearSession()
        val authCode: String = ""
        presenter.onTokenChecked(authCode)
    }


    fun loginWithTokens() {
        presenter.fetchTermsStatus(
            session.apiBearerToken,
            session.oauthBearerToken
        )
    }

    override fun showUserProfile(user: DataUser?) {
        // A null user or name is stored as the text "null", because toString on a null value
        // returns that string.
        val nome = user?.name?.toLowerCase()
        session.apply {
            userEmail = user?.email.toString()
            userName = nome.toString()
        }
        loginWithTokens()
    }


    /**
     * Hides the web view and shows an indeterminate spinner while the code is exchanged for
     * tokens.
     */
    override fun onAuthCodeReceived(authCode: String) {
        login_progres.visibility = View.VISIBLE
        login_progres.isIndeterminate = true
        webview_login.visibility = View.INVISIBLE
        presenter.requestAccessToken(authCode)
    }

    override fun onBackPressed() {
        // CLEAR_TOP with SINGLE_TOP brings an existing MenuNotLoggedActivity in the back stack to
        // the front instead of stacking a new one.
        val intent = intentFor<MenuNotLoggedActivity>()
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        finish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun showLoginPage(urlLogin: Any) {
        login_progres.isIndeterminate = true
        webview_login.apply {
            webViewClient = LoginWebViewClient(presenter, login_progres)
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            loadUrl(urlLogin as String)
        }
    }

    /**
     * Example: tokenType "Bearer" and accessToken "abc" store oauthToken "abc" and
     * oauthBearerToken "Bearer abc". Saving must come first, because fetchUserData reads the
     * bearer token back from the session.
     */
    override fun saveTokens(token: TokenResponse?) {
        val authCode: String? = token?.accessToken
        session.apply {
            oauthToken = authCode.toString()
            oauthBearerToken = token?.tokenType.toString() + " " + authCode
        }
        presenter.fetchUserData(
            session.apiBearerToken,
            session.oauthBearerToken
        )
    }

    override fun navigateToMenu() {
        login_progres.hide()
        startActivity(intentFor<MenuLoggedActivity>())
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    override fun navigateToTerms() {
        login_progres.hide()
        val intent = intentFor<TermsActivity>()
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    /**
     * The argument is ignored. A non-empty oauthToken from an earlier sign-in leads to
     * navigateToTerms, and an empty one leads to the web login.
     */
    override fun checkToken(token: Any) {
        val authCode: String = session.oauthToken
        presenter.onTokenChecked(authCode)
    }

    /**
     * Unlike the other error handlers, this one does not clear the session before showing the
     * login page again.
     */
    override fun showDanIdError() {
        val errorMessage = getString(R.string.login_activity_access_danid)
        showToast(this, errorMessage)
        val authCode: String = ""
        presenter.onTokenChecked(authCode)
    }

    override fun showLoginError() {
        val errorMessage = getString(R.string.login_activity_error_login)
        showToast(this, errorMessage)
        restartLogin()
    }

    override fun showRequestError() {
        val errorMessage = getString(R.string.login_activity_failure_request)
        showToast(this, errorMessage)
        restartLogin()

    }

    /**
     * setView must come before start, because start calls back into the view at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        trackScreenView()
        notifyComscoreView()
        presenter.setView(this)
        presenter.start()

    }
}
