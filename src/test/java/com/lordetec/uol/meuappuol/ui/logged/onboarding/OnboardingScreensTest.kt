/*
 * Drives the two onboarding screens under Robolectric and checks where each one leads. The tips
 * screen is clicked through to its start button, and the first-access message is dismissed with
 * OK. Both tests read the next started intent from the activity's shadow and expect the logged
 * menu. The tips test also reads the onboarding flag back through a new PreferencesStore on the
 * same application, so the value must have been written to shared storage and not only held in
 * memory.
 */
package com.lordetec.uol.meuappuol.ui.logged.onboarding

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingScreensTest {

    /**
     * Takes the next intent off the shadow's queue of started activities and returns its target
     * class name; it throws if nothing was started or the intent has no component.
     */
    private fun opened(activity: Activity) = shadowOf(activity).nextStartedActivity.component!!.className

    /** The tips: next through to the last one, then "start" opens the logged menu and is remembered. */
    @Test
    fun tipsToTheEndOpenMenu() {
        val tips = Robolectric.buildActivity(OnboardingAppActivity::class.java).setup().get()
        assertTrue(tips.findViewById<TextView>(R.id.tip_title).text.isNotEmpty())
        // Six taps on next are expected to reach the last tip, where the start button below is
        // clicked.
        repeat(6) { tips.findViewById<View>(R.id.next_button).performClick() }
        tips.findViewById<View>(R.id.button_init_app).performClick()
        assertEquals(MenuLoggedActivity::class.java.name, opened(tips))
        assertTrue(PreferencesStore(RuntimeEnvironment.getApplication()).onboardingMyAccountAccess)
    }

    /** The first-access message: OK opens the logged menu. */
    @Test
    fun messageOkOpensMenu() {
        val message = Robolectric.buildActivity(OnboardingMessageActivity::class.java).setup().get()
        message.findViewById<View>(R.id.btn_onboarding_ok).performClick()
        assertEquals(MenuLoggedActivity::class.java.name, opened(message))
    }
}
