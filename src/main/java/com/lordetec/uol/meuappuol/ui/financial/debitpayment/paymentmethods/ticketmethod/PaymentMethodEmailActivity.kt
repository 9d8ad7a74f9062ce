/*
 * Screen where the user confirms the e-mail that will receive a payment ticket before ticket
 * generation starts. onCreate inflates the binding, wires the toolbar back arrow and pre-fills the
 * field with the stored user e-mail. It then wires the generate button and finally reads the debit
 * id, value and products from the launching intent. When the generate button is tapped, a valid
 * address is forwarded with those debit values to TicketProcessGenerateActivity. An invalid or
 * empty address instead puts an error on the input layout.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.ticketmethod

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.binding.ActivityPaymentEmailBinding
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.inject
import java.util.regex.Pattern
import kotlin.properties.Delegates

class PaymentMethodEmailActivity : AppCompatActivity() {

    private val model: PreferencesStore by inject()

    private lateinit var bind: ActivityPaymentEmailBinding
    private lateinit var idDebit: String
    private lateinit var valueDebit: String
    /**
     * Raw numeric amount. Delegates.notNull throws if it is read before readIntentExtras sets it,
     * and that method uses 0.0 when the extra is missing.
     */
    private var valueDebitNotFormated by Delegates.notNull<Double>()
    private lateinit var emailInput: String
    private lateinit var productList: ArrayList<String>

    /**
     * Sends a screen-tracking event with a fixed label; a null action is sent as an empty string.
     */
    private fun trackEvent(action: String?) {
        trackScreen(action.orEmpty(), mapOf("label" to "MUQ"))
    }

    // Formato aceito para o e-mail digitado
    private var emailPattern = "[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+([.][a-zA-Z0-9-]+)*[.][a-zA-Z]{2,}"

    private fun setupToolbarListener() {
        bind.toolbar.setNavigationOnClickListener {
            trackEvent("voltar")
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }
    }

    private fun fillFields() {
        bind.emailInput.setText(model.userEmail)
        emailInput = bind.emailInput.text.toString()
    }

    private fun readIntentExtras() {
        // A missing string extra becomes an empty string and a missing list becomes an empty list,
        // so none of these fields is null afterwards.
        idDebit = intent.getStringExtra("idproducts") ?: ""
        productList = intent.getStringArrayListExtra("products") ?: arrayListOf()
        valueDebitNotFormated = intent.getDoubleExtra("valuenotformated", 0.0)
        valueDebit = intent.getStringExtra("valueproducts") ?: ""
    }

    private fun setupNextButton() {
        bind.generateTicketButton.setOnClickListener {
            val email = bind.emailInput.text.toString()
            if (Pattern.matches(emailPattern, email.trim().replace(" ", ""))) {
                emailInput = email.trim().replace(" ", "")
                val intent =
                    intentFor<TicketProcessGenerateActivity>()
                intent.putExtra("idDebit", idDebit)
                intent.putExtra("emailUser", emailInput)
                intent.putExtra("productsList", productList)
                intent.putExtra("valueDebitNotFormated", valueDebitNotFormated)
                intent.putExtra("valueDebitFormated", valueDebit)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
            } else {
                bind.emailInputLayout.error = "E-mail inválido ou vazio."
            }
        }
    }

    private fun setupActionBar() {
        setupToolbarListener()
        // Mostrar a opção de voltar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityPaymentEmailBinding.inflate(layoutInflater)
        setContentView(bind.root)
        setSupportActionBar(bind.toolbar)
        setupActionBar()
        fillFields()
        setupNextButton()
        // Runs last, but the button handler reads these fields only on a tap, after onCreate has
        // finished.
        readIntentExtras()
    }
}
