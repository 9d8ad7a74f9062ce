package com.lordetec.uol.meuappuol.ui.clubuol

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.testing.awaitMain
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClubScreensTest {

    @Before
    fun signIn() {
        Backend.start()
        val user = Backend.users().first { it.get("login").asString == "ana" }
        PreferencesStore(RuntimeEnvironment.getApplication()).apply {
            apiBearerToken = "Bearer api-token"
            oauthToken = user.get("oauthToken").asString
            oauthBearerToken = "Bearer " + user.get("oauthToken").asString
            userEmail = user.get("email").asString
            userName = user.get("name").asString
            userIdPerson = user.get("idtPerson").asInt
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun Activity.shown() = texts(window.decorView)

    @Test
    fun c1_clubMenuShowsHighlights() {
        val menu = Robolectric.buildActivity(ClubMenuActivity::class.java).setup().get()
        awaitMain { menu.shown().any { it.contains("Novidades", true) } }
        println("C1 " + menu.shown())
    }
}
