/*
 * Shows the installment options for a chosen card, and on a tap opens CreditCardProcessActivity
 * with the picked installment plus the purchase data this screen received. readIntentExtras copies
 * the incoming extras into fields and fills the list. The adapter's click handler reads those
 * fields only on a tap, so they are assigned by then. The toolbar back arrow starts
 * PaymentMethodsActivity instead of only popping the stack.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.creditcardmethod

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.binding.InstallmentSelectBinding
import com.lordetec.uol.meuappuol.payment.model.Card
import com.lordetec.uol.meuappuol.payment.model.Installment
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.PaymentMethodsActivity
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.creditcardmethod.adapters.InstallmentAdapter
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity
import kotlin.properties.Delegates

class SelectInstallmentActivity : AppCompatActivity() {

    private lateinit var bind: InstallmentSelectBinding
    private var installments: ArrayList<Installment>? = null
    /**
     * Delegates.notNull throws if this is read before readIntentExtras assigns it. The -1 default
     * applies when the extra is absent.
     */
    private var cardPosition: Int by Delegates.notNull()
    private var valueNotFormated by Delegates.notNull<Double>()
    private var products: ArrayList<String>? = null
    /**
     * This and idProduct are assigned only when their extras exist. The click handler reads both,
     * so the caller must supply them.
     */
    private lateinit var valueProducts: String
    private lateinit var idProduct: String
    private var productName: Card? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = InstallmentSelectBinding.inflate(layoutInflater)
        val view = bind.root
        // Needs bind inflated first, since it fills the RecyclerView through setupInstallments.
        readIntentExtras()
        setContentView(view)
        setSupportActionBar(bind.toolbarPaymentMethodsCard)
        initUi()
    }

    private fun sendAnalytics(
        action: String
    ) {
        // Every event sent from this screen carries the product tag MUQ.
        trackScreen(action, mapOf("product" to "MUQ"))
    }

    private fun initUi() {
        setupToolbar()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupInstallments(installments: ArrayList<Installment>?) {
        bind.rvInstalment.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        val adapter =
            InstallmentAdapter() { installment ->
                val intent = intentFor<CreditCardProcessActivity>().apply {
                    putExtra("numberInstallment", installment)
                    // Forwarded under the key cardPosition, although it arrived as
                    // cardDefaultPosition.
                    putExtra("cardPosition", cardPosition)
                    putStringArrayListExtra("products", products)
                    putExtra("idproducts", idProduct)
                    putExtra("valuenotformated", valueNotFormated)
                    putExtra("valueproducts", valueProducts)
                    putExtra("nameProducts", productName)
                }
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
            }

        // A missing installments extra leaves the adapter empty.
        installments?.run(adapter::addInstallments)
        bind.rvInstalment.adapter = adapter

    }

    private fun readIntentExtras() {
        installments = intent.getParcelableArrayListExtra<Installment>("numberInstallment")
        setupInstallments(installments)
        cardPosition = intent.getIntExtra("cardDefaultPosition", -1)
        productName = intent.getParcelableExtra("nameProducts")
        intent.getStringExtra("idproducts")?.let { idProduct = it }
        valueNotFormated = intent.getDoubleExtra("valuenotformated", 0.0)
        intent.getStringExtra("valueproducts")?.let { valueProducts = it }
        // Missing products fall back to an empty list, so the forwarded extra is never null.
        products = intent.getStringArrayListExtra("products") ?: arrayListOf()
    }

    private fun setupToolbar() {
        bind.toolbarPaymentMethodsCard.setNavigationOnClickListener {
            // Starts a new PaymentMethodsActivity and logs the back action. It then finishes this
            // screen so it leaves the stack, and plays the left slide animation pair.
            startActivity<PaymentMethodsActivity>()
            sendAnalytics("voltar")
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }

    }

}
