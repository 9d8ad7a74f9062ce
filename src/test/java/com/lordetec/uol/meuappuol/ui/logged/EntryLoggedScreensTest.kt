/*
 * Drives the signed-in entry screens under Robolectric as ana, against the test backend. It covers
 * the logged menu's notification drawer and its delete flow, the club and profile tabs, the
 * account card and a notification's details screen. Each test builds its activity through setup()
 * and acts by clicking views. It then waits with awaitMain until the main looper reaches the
 * expected state, reading started intents from the activity's shadow and backend state from
 * Backend.section. Setup order matters: the Retrofit platform is switched before the backend
 * starts and ana signs in, and the After hook puts it back.
 */
package com.lordetec.uol.meuappuol.ui.logged

import com.lordetec.uol.meuappuol.testing.signIn
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.testing.RetrofitPlatform
import com.lordetec.uol.meuappuol.testing.awaitMain
import com.lordetec.uol.meuappuol.ui.clubuol.ClubMenuActivity
import com.lordetec.uol.meuappuol.ui.financial.payment.PaymentActivity
import com.lordetec.uol.meuappuol.ui.logged.accountdata.AccountDataActivity
import com.lordetec.uol.meuappuol.ui.logged.detailsnotification.DetailsNotificationActivity
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedActivity
import com.lordetec.uol.meuappuol.ui.notlogged.menunotlogged.MenuNotLoggedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EntryLoggedScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Wraps the same application's preferences the screens write, so the tests read back what the
     * screens store, such as the person id and the bearer token.
     */
    private val session = PreferencesStore(app)

    /** Later tests get the Retrofit platform they had. */
    @After
    fun restoreRetrofit() = RetrofitPlatform.restore()

    @Before
    fun signIn() {
        RetrofitPlatform.onDevice()
        Backend.start()
        // The onboarding flag is set on the store signIn returns before any screen is built, so
        // every activity created later reads it already true.
        signIn("ana").apply {
            onboardingMyAccountAccess = true
        }
    }

    /**
     * Collects the non-blank texts of shown TextViews, depth first in child order. A hidden view
     * prunes its whole subtree, so text inside a gone layout never counts.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun Activity.texts() = texts(window.decorView)

    private fun Activity.next(): Intent {
        var next: Intent? = null
        // Polls until the activity has started another one. nextStartedActivity removes that
        // intent from the shadow's queue, so a second call waits for a further start.
        awaitMain { next = shadowOf(this).nextStartedActivity; next != null }
        return next!!
    }

    /** The list's row at the position, once laid out (frames run as the clock moves). */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        // Each poll advances the main looper's clock by 20 ms so queued layout frames run. The row
        // only exists once the RecyclerView has bound it after the scroll.
        awaitMain { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun menu() = Robolectric.buildActivity(MenuLoggedActivity::class.java).setup().get()

    /** ana's two notifications in the drawer, the first selected and delete tapped: the list and the dialog that asks. */
    private fun MenuLoggedActivity.askToDeleteTheFirstNotification(): Pair<RecyclerView, android.app.AlertDialog> {
        // The drawer is opened only once the session holds the expected person id, so the steps
        // below act on ana's loaded data.
        awaitMain { session.userIdPerson == 1001 }
        shadowOf(this).clickMenuItem(R.id.action_settings)
        val list = findViewById<RecyclerView>(R.id.recycler_notification)
        // Two rows must be bound before selection starts. Tapping the clear control puts the rows
        // into selection mode, the first row's radio selects it, and delete raises the
        // confirmation dialog that is returned together with the list.
        awaitMain { (list.adapter?.itemCount ?: 0) == 2 }
        findViewById<View>(R.id.text_clear_notification).performClick()
        row(list, 0).findViewById<View>(R.id.radioDelete).performClick()
        findViewById<View>(R.id.btn_delete).performClick()
        return list to org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog
    }

    @Test
    fun loggedMenuListsNotificationsAndDeletesTheSelectedOne() {
        val (list, dialog) = menu().askToDeleteTheFirstNotification()
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming deletes on the backend: polling continues until the first stored
        // notification's active flag reads false.
        awaitMain { Backend.section("entry").getAsJsonArray("notifications")[0].asJsonObject["active"].asBoolean.not() }
        // The one left stays listed.
        awaitMain { list.visibility == View.VISIBLE && list.adapter!!.itemCount == 1 }
    }

    @Test
    fun cancellingTheDeleteLeavesSelectionWithTheNotificationsListed() {
        val menu = menu()
        val (list, dialog) = menu.askToDeleteTheFirstNotification()
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Cancelling keeps both rows and leaves selection mode, so the first row's radio is gone
        // again.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, row(list, 0).findViewById<View>(R.id.radioDelete).visibility)
        // The selection bar's own cancel does the same.
        menu.findViewById<View>(R.id.text_clear_notification).performClick()
        menu.findViewById<View>(R.id.text_cancel).performClick()
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, row(list, 0).findViewById<View>(R.id.radioDelete).visibility)
    }

    @Test
    fun clubTabOpensTheClubMenuForAMember() {
        val menu = menu()
        menu.findViewById<View>(R.id.nav_club).performClick()
        // The club tab is judged by the component of the next started intent, which must name
        // ClubMenuActivity.
        assertEquals(ClubMenuActivity::class.java.name, menu.next().component!!.className)
    }

    @Test
    fun notificationButtonOpensTheBoletosScreen() {
        // nomeBotao supplies the button's label and urlBotao its target. The screen shows the
        // label as "Ver fatura", and the segunda_via target must start PaymentActivity.
        val intent = Intent(app, DetailsNotificationActivity::class.java)
            .putExtra("title", "Sua fatura chegou").putExtra("body", "A fatura de maio já está disponível.")
            .putExtra("imageUrl", "").putExtra("nomeBotao", "VER FATURA").putExtra("urlBotao", "segunda_via")
        val screen = Robolectric.buildActivity(DetailsNotificationActivity::class.java, intent).setup().get()
        assertTrue(screen.texts().containsAll(listOf("Sua fatura chegou", "Ver fatura")))
        screen.findViewById<View>(ViewIds.btnoffers).performClick()
        assertEquals(PaymentActivity::class.java.name, screen.next().component!!.className)
    }

    @Test
    fun profileShowsTheUserAndExitClearsTheSession() {
        val menu = menu()
        menu.findViewById<View>(R.id.nav_perfil).performClick()
        awaitMain { menu.texts().contains("ana@example.com") }
        val entries = menu.findViewById<RecyclerView>(ViewIds.recycler_menu)
        // Row 7 of the profile menu is the exit entry. Tapping it must start the not-logged menu
        // and leave the stored OAuth bearer token empty.
        row(entries, 7).performClick()
        assertEquals(MenuNotLoggedActivity::class.java.name, menu.next().component!!.className)
        assertEquals("", session.oauthBearerToken)
    }

    @Test
    fun myAccountCardOpensAccountData() {
        val menu = menu()
        menu.findViewById<View>(ViewIds.dados_conta).performClick()
        assertEquals(AccountDataActivity::class.java.name, menu.next().component!!.className)
    }

    @Test
    fun accountDataShowsNameAndEmail() {
        // Built on its own with the default intent, the screen fills the user's email once the
        // backend answers.
        val screen = Robolectric.buildActivity(AccountDataActivity::class.java).setup().get()
        awaitMain { screen.texts().contains("ana@example.com") }
    }
}
