package com.lordetec.uol.meuappuol

import com.lordetec.uol.meuappuol.testing.allowPermissions
import com.lordetec.uol.meuappuol.testing.signIn
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start command (see README): launches the manifest's launcher activity under Robolectric,
 * with the real AppApplication and the backend replacement running, follows the screens the app
 * opens (allowing what they ask permission for), and prints the one it reaches (its activity and
 * visible texts). `-Duser=ana` starts with that user's session as the sign-in leaves it; without
 * it the app starts as a new user would.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        Backend.start()
        val app = RuntimeEnvironment.getApplication()
        System.getProperty("user")?.let { login ->
            signIn(login)
        }
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = launch(intent)
        while (true) {
            allowPermissions(activity)
            val started = System.currentTimeMillis()
            var next = shadowOf(activity).nextStartedActivity
            while (next == null && System.currentTimeMillis() - started < 5_000) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
                next = shadowOf(activity).nextStartedActivity
            }
            if (next == null) break
            intent = next
            activity = launch(intent)
        }
        println("=== Screen reached: ${activity.javaClass.name}")
        visibleTexts(activity.window.decorView).forEach { println("    $it") }
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: android.content.Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
