/*
 * Walks the debt settlement screens under Robolectric against the test backend. It lists debts,
 * opens the payment methods, and pays by card in installments, by boleto and by Pix, including Pix
 * screens recreated while a dialog is showing. Before each test the backend is started and the
 * user is signed in with the backend's person id. Screens are launched either with intents that
 * copy what the previous screen passes (debtExtras) or with the intent the previous screen
 * actually started. Results are checked in the backend's payments JSON under user key "1001".
 * awaitMain polls, and idleFor moves the main looper clock forward where delays or animations gate
 * the next step.
 */
package com.lordetec.uol.meuappuol.ui.financial

import com.lordetec.uol.meuappuol.testing.signIn
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import backend.Backend
import backend.PaymentRoutes
import com.lordetec.uol.meuappuol.dialog.PixInfoDialogFragment
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.payment.model.Card
import com.lordetec.uol.meuappuol.payment.model.Installment
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.testing.awaitMain
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.DebitPaymentActivity
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.PaymentMethodsActivity
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.creditcardmethod.CreditCardProcessActivity
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.creditcardmethod.SelectInstallmentActivity
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.ticketmethod.PaymentMethodEmailActivity
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.ticketmethod.TicketProcessGenerateActivity
import com.lordetec.uol.meuappuol.ui.financial.paymentdetails.PaymentDetailsActivity
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.create.PixPaymentActivity
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.created.PixPaymentCreatedActivity
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedActivity
import java.text.DecimalFormat
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** Settling debts through the screens (F6-F10), signed in as ana. */
@RunWith(RobolectricTestRunner::class)
class DebtPaymentScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        Backend.start()
        // Looks up the backend record for the same login that is signed in below.
        val user = Backend.users().first { it.get("login").asString == "ana" }
        signIn("ana").apply {
            // Copies the backend's person id into the signed-in preferences, so the stored id
            // matches that record.
            userIdPerson = user.get("idtPerson").asInt
        }
    }

    /**
     * The caller passes the class explicitly. By default the intent targets it with no extras; an
     * intent recorded from another screen can also be passed.
     */
    private fun <A : Activity> launch(type: Class<A>, intent: Intent = Intent(app, type)): A =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Same walk as in CommonScreensTest, except that blank texts are dropped. This keeps empty
     * labels out of the failure messages that print these lists.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * findViewHolderForAdapterPosition stays null until the adapter has the item and layout has
     * bound it, so the wait requires both. The bound holder's itemView is then returned.
     */
    private fun RecyclerView.row(i: Int): View {
        awaitMain { (adapter?.itemCount ?: 0) > i && findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun `F6 open debts are listed and a debt opens the payment methods`() {
        val screen = launch(DebitPaymentActivity::class.java)
        val row = screen.findViewById<RecyclerView>(R.id.recycler_debit).row(0)
        // The row's texts serve as the failure message, so a miss shows what the row actually
        // held.
        assertTrue(texts(row).toString(), texts(row).contains("Criador de Sites"))

        row.findViewById<View>(R.id.button_debit_payment).performClick()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(PaymentMethodsActivity::class.java.name, next.component!!.className)
        // The debt's account id travels as a String extra.
        assertEquals("5002", next.getStringExtra("idproducts"))
    }

    /**
     * The per-user object inside the backend's payments section, keyed "1001".
     */
    private fun wallet() = Backend.section("payments").getAsJsonObject("users").getAsJsonObject("1001")
    /**
     * The idAccount of each open debt, as strings, so that checks like "5002" !in debtAccounts()
     * match.
     */
    private fun debtAccounts() = wallet().getAsJsonArray("debts").map { it.asJsonObject.get("idAccount").asString }

    /**
     * Grouped thousands and exactly two decimals, using the default locale's separators, as the
     * screens' text is expected to. Under an English locale 59.8 gives "59.80" and 1234.5 gives
     * "1,234.50".
     */
    private fun money(value: Double) = DecimalFormat("#,##0.00").format(value)

    /** The extras PaymentMethodsActivity passes on for debt 5002 (two months of Criador de Sites). */
    private fun debtExtras(type: Class<*>) = Intent(app, type)
        .putExtra("idproducts", "5002").putExtra("valuenotformated", 59.8)
        .putExtra("valueproducts", "R$ " + money(59.8)).putStringArrayListExtra("products", arrayListOf("Criador de Sites"))

    /** Lets the main clock run (posted delays, animations) until the screen starts another one. */
    private fun nextScreen(screen: Activity): Intent {
        // Set inside the polling lambda; a non-null value ends the wait.
        var next: Intent? = null
        awaitMain {
            // Each poll moves the main clock on by one second, so posted delays and animations
            // fire before checking for a started screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            next = shadowOf(screen).nextStartedActivity
            next != null
        }
        // awaitMain returns only after next was set.
        return next!!
    }

    @Test
    fun `F7 payment methods list the saved cards and a card opens the installments`() {
        val screen = launch(PaymentMethodsActivity::class.java, Intent(app, PaymentMethodsActivity::class.java)
            .putStringArrayListExtra("nameProducts", arrayListOf("Criador de Sites")).putExtra("idproducts", "5002")
            .putExtra("valuenotformated", 59.8).putExtra("valueProducts", "R$ 59,80"))
        val row = screen.findViewById<RecyclerView>(R.id.rv_cards).row(0)
        assertTrue(texts(row).toString(), texts(row).contains("**** **** **** 1111"))
        // The Pix option is listed next to the saved cards.
        assertTrue(screen.findViewById<View>(R.id.ll_new_pix).isShown)

        // Clicking the row itself, not a button inside it, chooses the card.
        row.performClick()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SelectInstallmentActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun `F8 paying by card in two installments settles the debt`() {
        // Two options are offered: one payment of 59.8 or two of 29.9. The card parcel rides in
        // the "nameProducts" extra, and row 1 below picks the two-installment option.
        val select = launch(SelectInstallmentActivity::class.java, debtExtras(SelectInstallmentActivity::class.java)
            .putExtra("cardDefaultPosition", 0).putExtra("nameProducts", Card("Visa", "12/2030", 701, "************1111"))
            .putParcelableArrayListExtra("numberInstallment", arrayListOf(Installment(1, 59.8), Installment(2, 29.9))))
        select.findViewById<RecyclerView>(R.id.rv_instalment).row(1).performClick()
        // The intent the installment screen started is launched as the processing screen, so its
        // extras are the real ones.
        val screen = launch(CreditCardProcessActivity::class.java, shadowOf(select).nextStartedActivity)
        // Expected texts for 59.8 in two installments: the total "R$ 59.80" and " de R$29.90 sem
        // juros" (under an English locale). Note the leading space and the missing space after R$
        // in the second.
        assertEquals(listOf("R$ " + money(59.8), " de R$" + money(29.9) + " sem juros"),
            listOf(R.id.value_total, R.id.installment_amount).map { screen.findViewById<TextView>(it).text.toString() })

        // With the choreographer paused, animation frames advance only as idleFor moves the main
        // looper clock.
        ShadowChoreographer.setPaused(true) // animation frames follow the main clock
        synchronized(Backend) { // a slow answer: the animation passed the frames where the text can switch (~140 ms)
            screen.findViewById<View>(R.id.button_confirm_payment).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }

        // The latest dialog is the payment animation dialog, which holds the title whose text
        // switches.
        val title = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.text_title_animation)
        // Advances 100 ms per poll until the title reads the success string.
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); title.text == screen.getString(R.string.payment_methods_title_dialgo_Success) }
        // Debt 5002 no longer appears among the open debts.
        assertTrue("5002" !in debtAccounts())
        // The last payment records 2 installments, the option chosen on row 1.
        assertEquals(2, wallet().getAsJsonArray("payments").last().asJsonObject.get("parcelas").asInt)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.text_back_menu).performClick()
        // The dialog's back button leads to the logged-in menu.
        assertEquals(MenuLoggedActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun `F9 paying by boleto generates it and opens its details`() {
        // Launched with the extras the payment methods screen would pass for debt 5002.
        val email = launch(PaymentMethodEmailActivity::class.java, debtExtras(PaymentMethodEmailActivity::class.java))
        email.findViewById<View>(R.id.btn_generate_second_ticket).performClick()
        // The intent the e-mail screen started becomes the boleto generation screen.
        val screen = launch(TicketProcessGenerateActivity::class.java, shadowOf(email).nextStartedActivity)

        screen.findViewById<View>(R.id.button_confirm_payment).performClick()

        // The details screen is started only once the main clock advances, hence nextScreen
        // instead of a direct read.
        assertEquals(PaymentDetailsActivity::class.java.name, nextScreen(screen).component!!.className)
        // An e-mail entry with origin "boleto" shows that the boleto was sent to the user.
        assertTrue(wallet().getAsJsonArray("emails").any { it.asJsonObject.get("origin").asString == "boleto" })
    }

    @Test
    fun `F9 the boleto e-mail takes well-formed addresses only`() {
        val screen = launch(PaymentMethodEmailActivity::class.java, debtExtras(PaymentMethodEmailActivity::class.java))
        // Types the address and clicks. It returns the "emailUser" extra of the screen that was
        // started, or null when none was. Reading removes the intent from the queue, so each call
        // sees only its own start.
        fun submit(email: String): String? {
            screen.findViewById<TextView>(R.id.edit_email).text = email
            screen.findViewById<View>(R.id.btn_generate_second_ticket).performClick()
            return shadowOf(screen).nextStartedActivity?.getStringExtra("emailUser")
        }
        val valid = listOf("ana@uol.com", "ana.souza@mail.example.com", "joao+boletos@example.com", "maria@empresa-x.com.br")
        // The four valid addresses pass through unchanged. "ana.souza@" has nothing after the @,
        // so no screen starts and the last entry is null.
        assertEquals(valid + null, (valid + "ana.souza@").map(::submit))
    }

    @Test
    fun `F10 paying by Pix creates the charge and its code can be copied`() {
        // Here the value travels as a plain decimal string, not as a formatted amount.
        val create = launch(PixPaymentActivity::class.java, Intent(app, PixPaymentActivity::class.java)
            .putExtra("idproducts", "5002").putExtra("valueproducts", "59.8"))
        create.findViewById<View>(R.id.button_pay_pix).performClick()
        // The created screen is launched with the intent the creation screen started once the main
        // clock moved.
        val screen = launch(PixPaymentCreatedActivity::class.java, nextScreen(create))
        // The notice about the code's 30-minute expiry must be visible.
        assertTrue(texts(screen.window.decorView).any { it.contains("aguarde 30 minutos até o código expirar") })

        screen.findViewById<View>(R.id.button_copy_pix).performClick()

        // Reads the first item of the clipboard's primary clip. It must equal the newest Pix code
        // the backend stored.
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        assertEquals(wallet().getAsJsonArray("pix").last().asJsonObject.get("code").asString, clip.toString())
    }

    @Test
    fun `F10 a refused Pix charge's notice still leads back to the debts once the screen is recreated`() {
        // With 10.0 as the value, the test backend refuses the charge, as the test's name states.
        // The controller is kept so the activity can be recreated.
        val controller = Robolectric.buildActivity(PixPaymentActivity::class.java, Intent(app, PixPaymentActivity::class.java)
            .putExtra("idproducts", "5002").putExtra("valueproducts", "10.0")).setup()
        controller.get().findViewById<View>(R.id.button_pay_pix).performClick()
        // The refusal notice is a dialog fragment found by its tag.
        awaitMain { controller.get().supportFragmentManager.findFragmentByTag("OkDialogFragment") != null }

        // recreate() destroys the activity and builds a new instance. The fragment manager
        // restores the dialog fragment on that new instance, so it is looked up again there.
        val screen = controller.recreate().get()
        val notice = screen.supportFragmentManager.findFragmentByTag("OkDialogFragment") as DialogFragment
        // After recreation the restored dialog has to be showing again before its button can be
        // clicked.
        awaitMain { notice.dialog?.isShowing == true }
        notice.dialog!!.findViewById<View>(R.id.button_back_to_payment).performClick()

        // The restored notice's button must start the debt list from the new instance.
        assertEquals(DebitPaymentActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun `F10 a paid Pix charge's notice keeps its value once the screen is recreated`() {
        val create = launch(PixPaymentActivity::class.java, Intent(app, PixPaymentActivity::class.java)
            .putExtra("idproducts", "5002").putExtra("valueproducts", "59.8"))
        create.findViewById<View>(R.id.button_pay_pix).performClick()
        // Without the code extra the screen has to ask for the charge's status (see the comment).
        // The quittance id is read from this same intent.
        val created = nextScreen(create).apply { removeExtra("param_pix_code") } // the code still to come: the status is asked
        // Marks the charge as paid in the backend before the created screen is built. If the extra
        // is missing, 0 is used.
        PaymentRoutes.payPix(created.getLongExtra("param_quittance_id", 0))
        val controller = Robolectric.buildActivity(PixPaymentCreatedActivity::class.java, created).setup()
        // Reads through controller.get() on each call, so after recreate() it lists the new
        // activity's fragments.
        fun notices() = controller.get().supportFragmentManager.fragments.filterIsInstance<PixInfoDialogFragment>()
        awaitMain { notices().any { it.dialog?.isShowing == true } }
        // Before recreation exactly one notice exists; its value text is kept.
        val value = notices().single().dialog!!.findViewById<TextView>(R.id.text_pix_value).text.toString()

        controller.recreate()

        awaitMain { notices().isNotEmpty() && notices().all { it.dialog?.isShowing == true } }
        // Every notice is mapped to the saved value, so both lists have the same size. The check
        // holds for any number of notices shown after recreation, as long as each shows the same
        // value.
        assertEquals(notices().map { value }, notices().map { it.dialog!!.findViewById<TextView>(R.id.text_pix_value).text.toString() })
    }
}
