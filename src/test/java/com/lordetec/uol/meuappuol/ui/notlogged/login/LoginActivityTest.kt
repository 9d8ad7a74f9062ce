/*
 * Runs the full sign-in path through the real LoginActivity. The activity loads the login page in
 * its WebView, and the test takes the `security_token` state from the loaded URL. It posts the
 * backend's sign-in form with that state and reads the redirect from the Location header. The
 * redirect is then handed to the activity's WebViewClient, as the WebView would do. The test
 * expects the logged menu to start and the oauth token and email to be saved in PreferencesStore.
 */
package com.lordetec.uol.meuappuol.ui.notlogged.login

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import backend.Backend
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.testing.awaitMain
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    /** Signs in on the login form; its redirect reaches the web view client, which leads to the logged menu. */
    @Test
    fun signInOpensLoggedMenu() {
        Backend.start()
        val session = PreferencesStore(RuntimeEnvironment.getApplication())
        session.apiBearerToken = "Bearer api-token" // as the not-logged menu leaves it
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val web = login.findViewById<WebView>(R.id.webview_login)
        // The URL is decoded first, because the state sits inside an encoded query. It must be
        // "security_token=" followed by exactly 64 lowercase hex digits, or `!!` throws.
        val state = Regex("security_token=[0-9a-f]{64}").find(Uri.decode(shadowOf(web).lastLoadedUrl))!!.value

        // The user submits the sign-in form with ana's credentials; the server redirects to localhost.
        val form = FormBody.Builder().add("redirect_uri", "http://localhost").add("state", state)
            .add("login", "ana").add("password", "ana123").add("allow", "").build()
        // Redirects are not followed, so the 3xx response's Location header, which carries the
        // code and state, can be read directly.
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url("http://localhost:${Backend.PORT}/oauth/auth").post(form).build())
            .execute().use { it.header("Location")!! }
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, redirect)

        var next: Intent? = null
        // Polls until an intent is started and keeps the first one taken from the queue.
        awaitMain { shadowOf(login).nextStartedActivity?.also { next = it } != null }
        assertEquals(MenuLoggedActivity::class.java.name, next!!.component!!.className)
        assertEquals("Bearer oauth-ana", session.oauthBearerToken)
        assertEquals("ana@example.com", session.userEmail)
    }
}
