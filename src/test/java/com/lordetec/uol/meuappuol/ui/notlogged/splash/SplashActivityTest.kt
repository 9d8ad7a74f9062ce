/*
 * Launches the splash activity against the local backend and checks which screen it opens for
 * three login states: none, a stored session, and a session whose OAuth token the backend refuses.
 * setUp restarts the backend for each test, and next() grants the notification permission and
 * returns the first activity started.
 */
package com.lordetec.uol.meuappuol.ui.notlogged.splash

import android.Manifest
import android.content.Intent
import backend.Backend
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.testing.allowPermissions
import com.lordetec.uol.meuappuol.testing.awaitMain
import com.lordetec.uol.meuappuol.testing.signIn
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedActivity
import com.lordetec.uol.meuappuol.ui.notlogged.login.LoginActivity
import com.lordetec.uol.meuappuol.ui.notlogged.menunotlogged.MenuNotLoggedActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun setUp() = Backend.start()

    /** Starts the launcher, allows the notifications it asks for, and returns the screen it opens. */
    private fun next(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // single() fails unless exactly one permission is asked for, so asking for another one
        // breaks every test here.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(splash).lastRequestedPermission?.requestedPermissions?.single())
        allowPermissions(splash)
        var next: Intent? = null
        // Polls until Robolectric records a started activity, keeping it in next.
        awaitMain { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    @Test
    fun newUserReachesNotLoggedMenu() {
        assertEquals(MenuNotLoggedActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun signedInUserReachesLoggedMenu() {
        val ana = Backend.users().first { it["login"].asString == "ana" }
        // The OAuth token and profile come from the seeded user, so the backend can find Ana by
        // them.
        PreferencesStore(RuntimeEnvironment.getApplication()).apply {
            apiBearerToken = "Bearer api-token"
            oauthToken = ana["oauthToken"].asString
            oauthBearerToken = "Bearer " + ana["oauthToken"].asString
            userEmail = ana["email"].asString
            userName = ana["name"].asString
        }
        assertEquals(MenuLoggedActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun refusedSessionIsClearedBeforeTheLogin() {
        signIn("ana").oauthBearerToken = "Bearer expired"
        assertEquals(LoginActivity::class.java.name, next().component!!.className)
        // A refused session is cleared to an empty string, not left holding the old token.
        assertEquals("", PreferencesStore(RuntimeEnvironment.getApplication()).oauthToken)
    }
}
