/*
 * Covers the statement, statement history, month details, open boletos, boleto details and payment
 * method change screens against the test backend. Before each test the Retrofit platform is
 * switched to on-device, the backend is started and the user is signed in with the backend's
 * person id. After each test the platform is restored. Activities are launched from intents whose
 * component names the class, so an intent one screen starts can launch the next screen directly.
 * Results are checked through visible text, dialog messages and the backend's payments JSON under
 * user "1001".
 */
package com.lordetec.uol.meuappuol.ui.financial

import com.lordetec.uol.meuappuol.testing.signIn
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.testing.RetrofitPlatform
import com.lordetec.uol.meuappuol.testing.awaitMain
import com.lordetec.uol.meuappuol.ui.financial.accountstatement.AccountStatementActivity
import com.lordetec.uol.meuappuol.ui.financial.payment.PaymentActivity
import com.lordetec.uol.meuappuol.ui.financial.paymentchange.home.PaymentChangeActivity
import com.lordetec.uol.meuappuol.ui.financial.paymentchange.paymentmethod.ChooseMethodPaymentActivity
import com.lordetec.uol.meuappuol.ui.financial.paymentchange.paymentmethod.paymentmethodbank.ChooseBankPaymentActivity
import com.lordetec.uol.meuappuol.ui.financial.paymentdetails.PaymentDetailsActivity
import com.lordetec.uol.meuappuol.ui.financial.statementdetails.StatementDetailsActivity
import com.lordetec.uol.meuappuol.ui.financial.statementdetailshistory.StatementDetailsHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Statement, statement history, month details, open boletos, boleto details and payment-method change, through their screens (signed in as ana). */
@RunWith(RobolectricTestRunner::class)
class PaymentsAScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Later tests get the Retrofit platform they had. */
    @After
    fun restoreRetrofit() = RetrofitPlatform.restore()

    @Before
    fun signIn() {
        // Set before the backend starts and the user signs in, and undone in restoreRetrofit after
        // each test.
        RetrofitPlatform.onDevice()
        Backend.start()
        // The backend record for the same login that is signed in below.
        val user = Backend.users().first { it.get("login").asString == "ana" }
        signIn("ana").apply {
            // Copies the backend's person id into the signed-in preferences, so the stored id
            // matches that record.
            userIdPerson = user.get("idtPerson").asInt
        }
    }

    @Test
    fun statementListsEachAccountAndOpensItsHistory() {
        val activity = launch(Intent(app, AccountStatementActivity::class.java))
        // A row starting with the product name means the statement has loaded.
        awaitMain { texts(activity).any { it.startsWith("Criador de Sites") } }
        // The amount appears as "R$ 29.90", with a dot as the decimal separator.
        assertTrue(texts(activity).contains("R$ 29.90"))
        // The details button of the first laid-out row.
        activity.findViewById<RecyclerView>(R.id.recycler_statement).let { it.getChildAt(0).findViewById<View>(R.id.btn_details).performClick() }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(StatementDetailsHistoryActivity::class.java.name, next.component!!.className)
        // The account id travels as an Int extra under "intent_id".
        assertEquals(5001, next.getIntExtra("intent_id", 0))
    }

    @Test
    fun statementHistoryFiltersByYearAndOpensAMonth() {
        val activity = launch(Intent(app, StatementDetailsHistoryActivity::class.java)
            .putExtra("intent_status", "A vencer").putExtra("intent_payment_method", "Cartão")
            .putStringArrayListExtra("intent_product", arrayListOf("Hospedagem de Sites", "E-mail Profissional"))
            .putExtra("intent_maturity_date", "10/01/2025").putExtra("intent_id", 5001))
        val months = activity.findViewById<RecyclerView>(R.id.recycler_month_statement)
        // All years show three months before filtering.
        awaitMain { months.childCount == 3 }
        activity.findViewById<Spinner>(R.id.age_spinner_view).let { spinner ->
            spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == "2024" })
        }
        // Filtered to 2024, two months remain.
        awaitMain { months.childCount == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the double-tap guard (the clock starts near 0 here)
        // The first month of the filtered list opens the month details.
        months.getChildAt(0).findViewById<View>(R.id.ll_month).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(StatementDetailsActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun monthDetailsShowTheMonthsEntries() {
        val activity = launch(Intent(app, StatementDetailsActivity::class.java)
            .putExtra("id_statement", "9103").putExtra("date_month", "Janeiro 2025"))
        // The discount line shows that the month's entries have loaded.
        awaitMain { texts(activity).contains("Desconto fidelidade") }
        assertTrue(texts(activity).contains("Hospedagem de Sites"))
        // The total appears as "R$ 54.80", with a dot as the decimal separator.
        assertTrue(texts(activity).toString(), texts(activity).contains("R$ 54.80"))
    }

    @Test
    fun openBoletosListAndOpenOne() {
        val activity = launch(Intent(app, PaymentActivity::class.java))
        // The product name in the list means the boletos have loaded.
        awaitMain { texts(activity).contains("Criador de Sites") }
        val next = tapFirstBoleto(activity)
        assertEquals(PaymentDetailsActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun boletoDetailsShowTheBoletoAndEmailIt() {
        val payments = launch(Intent(app, PaymentActivity::class.java))
        awaitMain { texts(payments).contains("Criador de Sites") }
        val activity = launch(tapFirstBoleto(payments))
        // The boleto's digit line appears as one unbroken text.
        assertTrue(texts(activity).contains("23790001000000059805012345678901234567890123"))
        // Opens the share-by-e-mail dialog.
        activity.findViewById<View>(R.id.llSharedEmail).performClick()
        // Chooses to send the boleto to the user's own address.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_send_user_email).performClick()
        val emails = Backend.section("payments").getAsJsonObject("users").getAsJsonObject("1001").getAsJsonArray("emails")
        // The address stored at sign-in, which both the dialog text and the backend entry must
        // contain.
        val email = PreferencesStore(app).userEmail
        // The confirmation message naming the address marks the end of the request.
        awaitMain { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.contains(email) == true }
        // The backend's first e-mail entry went to the stored address.
        assertEquals(email, emails[0].asJsonObject.get("email").asString)
    }

    /**
     * Null when no dialog has been shown or the dialog lacks that view.
     */
    private fun dialogMessage() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.text_view_message_dialog)?.text?.toString()

    private fun tapFirstBoleto(activity: Activity): Intent {
        // The first laid-out row's pay button. The list must already be loaded, as the callers
        // ensure.
        activity.findViewById<RecyclerView>(R.id.recyclerPayment).getChildAt(0).findViewById<View>(R.id.button_debit).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun paymentMethodPerProductListsAccountsAndOpensTheChange() {
        val activity = launch(Intent(app, PaymentChangeActivity::class.java))
        val rows = activity.findViewById<RecyclerView>(R.id.recycler_products_group)
        // Three products in the adapter and at least one row laid out before rows are read.
        awaitMain { rows.adapter?.itemCount == 3 && rows.childCount > 0 }
        assertTrue(texts(rows.getChildAt(0)).any { it.contains("Hospedagem de Sites") })
        // The first row shows the "REGULAR" status label.
        assertTrue(texts(rows.getChildAt(0)).contains("REGULAR"))
        // The whole list's texts serve as the failure message.
        assertTrue(texts(rows).toString(), texts(rows).contains("Boleto bancário"))
        rows.getChildAt(0).findViewById<View>(R.id.button_make_payment).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ChooseMethodPaymentActivity::class.java.name, next.component!!.className)
        // The account id travels as an Int extra under "id".
        assertEquals(5001, next.getIntExtra("id", 0))
    }

    @Test
    fun changeToASavedCard() {
        val change = launch(Intent(app, PaymentChangeActivity::class.java))
        val rows = change.findViewById<RecyclerView>(R.id.recycler_products_group)
        awaitMain { rows.adapter?.itemCount == 3 && rows.childCount > 0 }
        rows.getChildAt(0).findViewById<View>(R.id.button_make_payment).performClick()
        // The intent recorded by the change screen launches the method choice screen.
        val activity = launch(shadowOf(change).nextStartedActivity)
        val cards = activity.findViewById<RecyclerView>(R.id.rv_cards_choose)
        // Two saved cards are offered; the row whose text ends in 4444 is picked next.
        awaitMain { cards.childCount == 2 }
        (0 until cards.childCount).map { cards.getChildAt(it) }.first { row -> texts(row).any { it.endsWith("4444") } }.performClick()
        // The success dialog marks the end of the change request.
        awaitMain { dialogMessage() == app.getString(R.string.success_change_payment_form) }
        val account = Backend.section("payments").getAsJsonObject("users").getAsJsonObject("1001").getAsJsonArray("accounts")[0].asJsonObject
        // The first account now points at payment method id "702", the card chosen above.
        assertEquals("702", account.getAsJsonObject("paymentMethod").get("id").asString)
    }

    @Test
    fun registerBankDebitAfterLeavingTheScreenAndComingBack() {
        // The controller is kept so the lifecycle can be driven by hand later. productId is an Int
        // extra.
        val screen = Robolectric.buildActivity(ChooseBankPaymentActivity::class.java, Intent(app, ChooseBankPaymentActivity::class.java).putExtra("productId", 5002)).setup()
        val activity = screen.get()
        val banks = activity.findViewById<RecyclerView>(R.id.rv_banks_choose)
        // Two banks are listed; choosing the first one brings up the debit form.
        awaitMain { banks.childCount == 2 }
        banks.getChildAt(0).performClick()
        // The confirm button appears once the form is shown.
        awaitMain { activity.findViewById<View>(R.id.button_confirm_new_debit)?.isShown == true }
        activity.findViewById<EditText>(R.id.textInputEditText_branch).setText("4321")
        activity.findViewById<EditText>(R.id.textInputEditText_account).setText("98765")
        activity.findViewById<EditText>(R.id.text_input_edit_text_account_digit).setText("3")
        activity.findViewById<EditText>(R.id.text_input_edit_text_cpf_cnpj).setText("52998224725")
        // Selects spinner position 15; it is a position in the list, not a day value.
        activity.findViewById<Spinner>(R.id.spinner_debit_day).setSelection(15)
        // Runs pending main-thread work, such as the spinner's selection callback, before the
        // screen is paused.
        shadowOf(Looper.getMainLooper()).idle()
        // Leaves the screen and comes back on the same instance (pause, stop, restart, start,
        // resume). The typed form must still register after this round trip.
        screen.pause().stop().restart().start().resume()
        // The confirm click happens on the same activity after it resumed.
        activity.findViewById<View>(R.id.button_confirm_new_debit).performClick()
        val wallet = Backend.section("payments").getAsJsonObject("users").getAsJsonObject("1001")
        // The success dialog marks the end of the registration.
        awaitMain { dialogMessage() == app.getString(R.string.success_change_payment_form) }
        // The wallet now holds a second bank account.
        assertEquals(2, wallet.getAsJsonArray("bankAccounts").size())
        // The second account's payment method is now a bank debit.
        assertEquals("BankDebit", wallet.getAsJsonArray("accounts")[1].asJsonObject.getAsJsonObject("paymentMethod").get("__typename").asString)
    }

    /**
     * The class is resolved by reflection from the intent's component, so a recorded intent can be
     * launched without naming its activity. A component that is not an Activity would fail when
     * the activity is built.
     */
    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /**
     * Starts the walk from the window's decor view, so every visible text on the screen is
     * included.
     */
    private fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /**
     * Same walk as in the other screen tests, with blank texts dropped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
