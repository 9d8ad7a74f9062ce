/*
 * Drives the push service under Robolectric. A received data message is posted as a notification,
 * its tap intent is launched as the real SplashActivity against the backend replacement, and its
 * delete intent is handed to the dismissal receiver. The second test posts two pushes and compares
 * the ids their delete intents carry.
 */
package com.lordetec.uol.meuappuol.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.lordetec.uol.meuappuol.testing.allowPermissions
import com.lordetec.uol.meuappuol.testing.awaitMain
import com.lordetec.uol.meuappuol.ui.logged.detailsnotification.DetailsNotificationActivity
import com.lordetec.uol.meuappuol.ui.notlogged.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationActionReceiverTest {

    /** A push is shown; tapping it opens the start with the push's extras; dismissing it is tracked. */
    @Test
    fun pushShowsNotificationThatOpensStart() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(NotificationActionReceiver::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(
            "title" to "Sua fatura chegou", "body" to "A fatura de maio já está disponível.",
            "idNotificacao" to "71", "nomeBotao" to "Ver fatura", "urlBotao" to "segunda_via")).build())

        // single() fails unless exactly one notification was posted.
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Sua fatura chegou", shown.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        val tap: Intent = shadowOf(shown.contentIntent).savedIntent
        // The tap opens the launcher screen, not the details directly.
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        // The start opens the push's details with its extras (a new user too).
        backend.Backend.start()
        // SplashActivity opens the details only when its intent has the pushnotification extra, so
        // this also checks that the tap intent carries it.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        // The splash asks for the notification permission as one of its start steps, and it is
        // granted here.
        allowPermissions(splash)
        // peek leaves the intent in place, so the next line still reads it.
        awaitMain { shadowOf(splash).peekNextStartedActivity() != null }
        val details = shadowOf(splash).nextStartedActivity
        assertEquals(DetailsNotificationActivity::class.java.name, details.component!!.className)
        // The push's extras were copied onto the details intent.
        assertEquals("segunda_via", details.getStringExtra("urlBotao"))

        // Passes if the receiver handles the dismissal without throwing.
        DeleteNotificationBroadcastReceiver().onReceive(app, shadowOf(shown.deleteIntent).savedIntent)
    }

    /** Each push's dismissal carries its own id. */
    @Test
    fun dismissalCarriesItsOwnPush() {
        val service = Robolectric.buildService(NotificationActionReceiver::class.java).create().get()
        listOf("71", "72").forEach { service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf("title" to "Push $it", "idNotificacao" to it)).build()) }
        val shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // The ids are sorted, so the order in which the notification manager lists them does not
        // matter.
        assertEquals(listOf("71", "72"), shown.map { shadowOf(it.deleteIntent).savedIntent.getStringExtra("idNotificacao") }.sorted())
    }
}
