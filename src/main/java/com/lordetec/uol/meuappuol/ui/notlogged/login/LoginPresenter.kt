/*
 * Drives the sign-in sequence and checks the OAuth redirect. It builds the login URL with a random
 * state value, validates the code the web view reports, asks LoginInteractor for tokens and user
 * data, and picks the menu or the terms screen from the saved terms. Each Retrofit callback or Rx
 * result ends in a LoginView call, so setView must run first.
 */
package com.lordetec.uol.meuappuol.ui.notlogged.login

import android.net.Uri
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.auth.TokenResponse
import com.lordetec.uol.meuappuol.data.contactus.DataUser
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Response
import java.security.SecureRandom

class LoginPresenter(
    private val loginIteractor: LoginInteractor,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter<Any?>, UserDataListener {

    private val disposables = CompositeDisposable()
    private lateinit var view: LoginView
    /**
     * Holds the state sent with the current login page; while it is empty, no page awaits a
     * redirect and any code is rejected.
     */
    private var expectedState: String = ""

    override fun attachView(view: Any?) {
        setView(view as LoginView)
    }

    fun getView(): LoginView {
        return this.view
    }

    fun setView(view: LoginView) {
        this.view = view
    }

    fun onUrlChanged(url: String) {
        if (url.contains("code=")) {
            val uri = Uri.parse(url)
            val returnedState = uri.getQueryParameter("state")
            // Example: with expectedState "ab12" the redirect must carry
            // state=security_token=ab12, because the login URL embeds that prefix. A mismatch
            // shows a login error, which restarts the login with a new state.
            if (expectedState.isEmpty() || returnedState != "security_token=$expectedState") {
                getView().showLoginError()
                return
            }
            // Cleared after one match, so the same state cannot be accepted twice.
            expectedState = ""
            val authCode: String = uri.getQueryParameter("code") as String
            getView().onAuthCodeReceived(authCode)
        } else if (url.contains("?error=access_denied")) {
            getView().showDanIdError()
        }
    }

    override fun onSuccess(userData: DataUser?) {
        getView().showUserProfile(userData)
    }

    override fun onFailure(t: Throwable) {
        getView().showRequestError()

    }

    override fun onHttpError(code: Int) {
        getView().showRequestError()
    }


    fun fetchTermsStatus(apiTokenAccess: String, oauthBearerToken: String) {
        val serverToken = ServerToken(oauthBearerToken)

        // Runs on the IO scheduler and delivers the result on the main one; any stream error shows
        // a login error.
        disposables.add(
            loginIteractor.checkTermsSaved(apiTokenAccess, serverToken)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe(
                    { handleTermsStatus(it) },
                    { getView().showLoginError() }
                )
        )
    }

    fun onTokenChecked(token: String) {
        // An empty token means the user still has to sign in through the web page
        if (token != "") {
            getView().navigateToTerms()
        } else {
            getView().showLoginPage(buildLogoutUrl())
        }
    }


    private fun newStateToken(): String {
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        // 32 random bytes become 64 lowercase hex characters.
        return bytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * Each call replaces expectedState, so only the newest page's redirect validates. The
     * authorization URL is encoded into the dest parameter of the logout path.
     */
    private fun buildLogoutUrl(): String {
        expectedState = newStateToken()
        val uri = Uri.Builder().scheme("https").authority("accounts.example")
            .appendPath("logout")
            .appendQueryParameter(
                "dest",
                "https://api.example/oauth/auth?response_type=code&skin=meuuolapp_ios&t=meuuolapp&redirect_uri=http://localhost&state=security_token=$expectedState&&client_id=YOUR_CLIENT_ID"
            )
            .toString()
        return uri
    }

    fun fetchUserData(apiTokenAccess: String, oauthBearerToken: String) {
        loginIteractor.findDataUser(this, apiTokenAccess, oauthBearerToken)
    }

    private fun handleTermsStatus(response: Response<List<Any>>) {
        if (response.isSuccessful) {
            val terms: List<Any> = response.body()!!
            if (terms.isNotEmpty()) {
                // A non-empty list of saved terms leads to the menu; an empty list sends the user
                // to accept the terms.
                getView().navigateToMenu()
            } else {
                getView().navigateToTerms()
            }
        } else {
            getView().showLoginError()
        }
    }

    override fun start() {
        // LoginActivity.checkToken ignores this value and reads the stored token itself.
        getView().checkToken(String)
    }

    fun onLoginError(t: Throwable) {
        getView().showLoginError()
    }

    fun onLoginSuccess(response: TokenResponse) {
        getView().saveTokens(response)
    }

    fun requestAccessToken(authCode: String) {
        loginIteractor.requestToken(this, authCode)
    }
}
