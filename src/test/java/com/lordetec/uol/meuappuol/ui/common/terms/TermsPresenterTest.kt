/*
 * Tests TermsPresenter against the test backend with a recording view whose callbacks feed back
 * into the presenter. checkSplashState calls routeFromSplash, and onTermsAccepted calls
 * handleResult. So a single acceptTerms call can run the whole chain from request to navigation.
 * The labels and the backend's terms log are checked.
 */
package com.lordetec.uol.meuappuol.ui.common.terms

import backend.Backend
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TermsPresenterTest {

    @Test
    fun acceptedTermsAreLoggedWithTheUsersAddress() {
        Backend.start()
        val shown = mutableListOf<String>()
        val presenter = TermsPresenter(TermsRemoteInteractor(BackendApis.create(UserDataHttpApi::class.java)))
        presenter.attachView(object : TermsView {
            // Routes with false, as when the screen was not reached from the splash.
            override fun checkSplashState() = presenter.routeFromSplash(false)
            override fun showServerFailure() { shown += "failure" }
            override fun onTermsAccepted() { shown += "accepted"; presenter.handleResult(0) }
            override fun navigateToOnboarding() { shown += "onboarding" }
            override fun showServerError() { shown += "error" }
            override fun showTermsWarning() { shown += "check the box" }
            override fun navigateToMenu() { shown += "menu" }
        })

        presenter.start()
        // The box is unchecked, so only the warning is shown and nothing is sent.
        presenter.acceptTerms("Bearer api-token", "Bearer oauth-bruno", false)
        // Checked this time. The request completes asynchronously, which is why the test waits for
        // the third label.
        presenter.acceptTerms("Bearer api-token", "Bearer oauth-bruno", true)
        awaitMain { shown.size == 3 }

        assertEquals(listOf("check the box", "accepted", "onboarding"), shown)
        val logged = Backend.users().first { it["login"].asString == "bruno" }.getAsJsonArray("terms").single().asJsonObject
        // The stored acceptance carries an IP address. Only its presence is checked, since its
        // value depends on the environment.
        assertTrue(logged["ip"].asString.isNotEmpty())
    }
}
