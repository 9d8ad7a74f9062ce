/*
 * Tests LoginPresenter without a real screen. ViewCalls records every LoginView call by name with
 * its arguments, and `last(name)` returns the most recent call's arguments. `signIn` asks the
 * presenter for a login page and pulls the redirect_uri and state from the page URL's nested
 * `dest` parameter. It posts those to the sign-in server at the remote-config `oauth_url` and
 * returns the unfollowed redirect. Each call gets a fresh page, so its state is the newest one the
 * presenter knows.
 */
package com.lordetec.uol.meuappuol.ui.notlogged.login

import android.net.Uri
import backend.Backend
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lordetec.uol.meuappuol.auth.TokenResponse
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.TestRemoteConfig
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.testing.awaitMain
import com.lordetec.uol.meuappuol.ui.clubuol.ViewCalls
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginPresenterTest {
    private val view = ViewCalls()
    private lateinit var presenter: LoginPresenter

    @Before
    fun setUp() {
        Backend.start()
        presenter = LoginPresenter(LoginInteractor(BackendApis.create(UserDataHttpApi::class.java), TestRemoteConfig.get()), TestSchedulers)
        presenter.setView(view.of(LoginView::class.java))
    }

    /** Opens a fresh login page and submits the sign-in server's form with its redirect and state; returns the redirect. */
    private fun signIn(login: String, password: String, deny: Boolean = false): String {
        // An empty token makes the presenter call `showLoginPage`, whose first argument is the
        // page URL parsed below.
        presenter.onTokenChecked("")
        // The redirect data is inside `dest`, which is itself a URL, so it is parsed twice.
        val dest = Uri.parse(Uri.parse(view.last("showLoginPage")[0] as String).getQueryParameter("dest"))
        val form = FormBody.Builder().add("login", login).add("password", password)
            .add("redirect_uri", dest.getQueryParameter("redirect_uri")!!).add("state", dest.getQueryParameter("state")!!)
        if (deny) form.add("deny", "")
        // The endpoint comes from the same remote config that was given to the interactor, so both
        // target the same server.
        val url = FirebaseRemoteConfig.getInstance().getString("oauth_url") + "oauth/auth"
        return OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(url).post(form.build()).build()).execute().header("Location")!!
    }

    @Test
    fun signInExchangesTheCodeForTheUsersTokenThenTermsPickTheNextScreen() {
        presenter.onUrlChanged(signIn("ana", "ana123"))
        presenter.requestAccessToken(view.last("onAuthCodeReceived")[0] as String)
        // The token exchange is waited for, because it does not finish within
        // `requestAccessToken`.
        awaitMain { "saveTokens" in view.names() }
        val token = view.last("saveTokens")[0] as TokenResponse
        assertEquals("oauth-ana", token.accessToken)

        // The terms check picks the next screen by user: this user's token leads to the menu, and
        // the other token below leads to the terms.
        presenter.fetchTermsStatus("Bearer api-token", "${token.tokenType} ${token.accessToken}")
        assertEquals("navigateToMenu", view.names().last())
        presenter.fetchTermsStatus("Bearer api-token", "Bearer oauth-bruno")
        assertEquals("navigateToTerms", view.names().last())
    }

    @Test
    fun redirectIsRefusedUnlessItEchoesTheStateOfTheLastPageOnce() {
        val redirect = signIn("ana", "ana123")
        // Only the state is altered, so the refusal can only come from the state check.
        presenter.onUrlChanged(redirect.replace(Regex("state=[^&]*"), "state=security_token%3Dforged"))
        assertEquals("showLoginError", view.names().last())
        presenter.onUrlChanged(redirect)
        assertEquals("onAuthCodeReceived", view.names().last())
        // The same valid redirect a second time is refused, so a state is accepted only once.
        presenter.onUrlChanged(redirect)
        assertEquals("showLoginError", view.names().last())

        // A denied consent produces its own error, different from a state refusal.
        presenter.onUrlChanged(signIn("ana", "", deny = true))
        assertEquals("showDanIdError", view.names().last())
    }
}
