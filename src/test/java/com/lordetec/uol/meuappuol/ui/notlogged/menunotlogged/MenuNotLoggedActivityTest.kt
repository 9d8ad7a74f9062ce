/*
 * Starts MenuNotLoggedActivity against the backend and checks two paths. The first fetches an API
 * token on open and then goes to login. The second opens the "about" page from the drawer and
 * follows its privacy link. The token test compares the stored token with the last token the
 * backend logged as issued. The drawer test calls `onNavigationItemSelected` directly and then
 * waits on the nav host's child fragments.
 */
package com.lordetec.uol.meuappuol.ui.notlogged.menunotlogged

import android.content.Intent
import android.view.View
import android.widget.Button
import backend.Backend
import com.google.android.material.navigation.NavigationView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ui.common.about.AboutFragment
import com.lordetec.uol.meuappuol.ui.common.about.PrivacyPolicyActivity
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.testing.awaitMain
import com.lordetec.uol.meuappuol.ui.notlogged.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuNotLoggedActivityTest {

    /** A new user's menu gets an API token from the backend; its login button opens the sign-in. */
    @Test
    fun getsApiTokenAndOpensLogin() {
        Backend.start()
        val session = PreferencesStore(RuntimeEnvironment.getApplication())
        val menu = Robolectric.buildActivity(MenuNotLoggedActivity::class.java).setup().get()
        // The store starts empty, so this waits until the activity has saved a token in the
        // "Bearer api-..." form.
        awaitMain { session.apiBearerToken.startsWith("Bearer api-") }
        val issued = Backend.section("entry").getAsJsonArray("apiTokens").map { it.asString }
        // The stored value must be the most recent token the backend handed out, with the "Bearer
        // " prefix added.
        assertEquals(session.apiBearerToken, "Bearer " + issued.last())

        menu.findViewById<Button>(R.id.button_home_login).performClick()
        var next: Intent? = null
        awaitMain { shadowOf(menu).nextStartedActivity?.also { next = it } != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
    }

    /** The drawer's "about" entry replaces the home with the about page, whose privacy link opens the policy. */
    @Test
    fun drawerAboutShowsAboutAndItsPrivacyPolicy() {
        Backend.start()
        val menu = Robolectric.buildActivity(MenuNotLoggedActivity::class.java).setup().get()
        // The item is passed straight to the listener, so no drawer opening or tap is simulated.
        menu.onNavigationItemSelected(menu.findViewById<NavigationView>(R.id.nav_view_inicial).menu.findItem(R.id.nav_about))
        val host = menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_not_logged)!!
        // Navigation finishes asynchronously, so the test waits up to three seconds for the about
        // page to be on top.
        awaitMain(3_000) { host.childFragmentManager.fragments.lastOrNull() is AboutFragment }
        // `single()` also proves the about page replaced the home page instead of being stacked on
        // top of it.
        assertTrue(host.childFragmentManager.fragments.single().isResumed)
        host.childFragmentManager.fragments.single().requireView().findViewById<View>(R.id.linearLayoutPolitics).performClick()
        // The privacy link opens the policy activity immediately, so no polling is needed here.
        assertEquals(PrivacyPolicyActivity::class.java.name, shadowOf(menu).nextStartedActivity.component?.className)
    }
}
