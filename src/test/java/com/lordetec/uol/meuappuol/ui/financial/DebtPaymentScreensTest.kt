package com.lordetec.uol.meuappuol.ui.financial

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.testing.awaitMain
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.DebitPaymentActivity
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.PaymentMethodsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Settling debts through the screens (F6-F10), signed in as ana. */
@RunWith(RobolectricTestRunner::class)
class DebtPaymentScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        Backend.start()
        val user = Backend.users().first { it.get("login").asString == "ana" }
        PreferencesStore(app).apply {
            apiBearerToken = "Bearer api-token"
            oauthToken = user.get("oauthToken").asString
            oauthBearerToken = "Bearer " + user.get("oauthToken").asString
            userEmail = user.get("email").asString
            userName = user.get("name").asString
            userIdPerson = user.get("idtPerson").asInt
        }
    }

    private fun <A : Activity> launch(type: Class<A>, intent: Intent = Intent(app, type)): A =
        Robolectric.buildActivity(type, intent).setup().get()

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun RecyclerView.row(i: Int): View {
        awaitMain { (adapter?.itemCount ?: 0) > i && findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun `F6 open debts are listed and a debt opens the payment methods`() {
        val screen = launch(DebitPaymentActivity::class.java)
        val row = screen.findViewById<RecyclerView>(R.id.recycler_debit).row(0)
        assertTrue(texts(row).toString(), texts(row).contains("Criador de Sites"))

        row.findViewById<View>(R.id.button_debit_payment).performClick()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(PaymentMethodsActivity::class.java.name, next.component!!.className)
        assertEquals("5002", next.getStringExtra("idproducts"))
    }
}
