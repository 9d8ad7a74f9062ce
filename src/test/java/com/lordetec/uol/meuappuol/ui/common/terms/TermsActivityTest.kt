/*
 * Drives TermsActivity end to end for a signed-in user who has not yet accepted the terms. Tokens
 * and an address are seeded into preferences, the box is checked and Continue is clicked. The test
 * then waits for the next screen and checks that the backend recorded one acceptance.
 */
package com.lordetec.uol.meuappuol.ui.common.terms

import android.content.Intent
import android.widget.Button
import androidx.appcompat.widget.AppCompatCheckBox
import backend.Backend
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.testing.awaitMain
import com.lordetec.uol.meuappuol.ui.logged.onboarding.OnboardingMessageActivity
import com.lordetec.uol.meuappuol.ui.notlogged.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TermsActivityTest {

    /** Bruno, just signed in without accepted terms, accepts them: logged on the backend, then the onboarding message. */
    @Test
    fun acceptingTermsLogsThemAndOpensOnboarding() {
        Backend.start()
        // A static flag. It is reset so that the flow after acceptance takes the not-from-splash
        // route, which ends on onboarding here.
        SplashActivity.fromSplash = false
        // The tokens and address must be stored before the activity is built, because the screen's
        // request relies on the signed-in session.
        PreferencesStore(RuntimeEnvironment.getApplication()).apply {
            apiBearerToken = "Bearer api-token"
            oauthToken = "oauth-bruno"
            oauthBearerToken = "Bearer oauth-bruno"
            userEmail = "bruno@example.com"
        }
        val terms = Robolectric.buildActivity(TermsActivity::class.java).setup().get()
        terms.findViewById<AppCompatCheckBox>(R.id.checkboxTerms).isChecked = true
        terms.findViewById<Button>(R.id.btnContinue).performClick()

        var next: Intent? = null
        // Reading nextStartedActivity removes the intent from Robolectric's queue. The first
        // non-null value is therefore kept in next instead of being read again.
        awaitMain { shadowOf(terms).nextStartedActivity?.also { next = it } != null }
        assertEquals(OnboardingMessageActivity::class.java.name, next!!.component!!.className)
        val bruno = Backend.users().first { it["login"].asString == "bruno" }
        // Exactly one entry: a single click records a single acceptance.
        assertEquals(1, bruno.getAsJsonArray("terms").size())
    }
}
