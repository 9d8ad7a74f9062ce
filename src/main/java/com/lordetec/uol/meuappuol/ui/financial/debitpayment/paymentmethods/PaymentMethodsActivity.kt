/*
 * Shows the screen where a debt is paid: the products being paid, the user's saved cards, and
 * options to add a card, pay by Pix or pay by bill. Intent extras fill the debit id, the raw and
 * formatted amounts and the product names, and every later choice forwards them to the next
 * activity. initView asks the presenter for payment methods using the stored tokens and raw
 * amount. The PaymentMethodsView callbacks then drive the progress dialog and fill the card list.
 * The presenter is attached in onCreate and disposed in onDestroy.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.payment.model.Card
import com.lordetec.uol.meuappuol.payment.model.PaymentMethodItem
import com.lordetec.uol.meuappuol.payment.model.PaymentSummary
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.service.RemoteConfigService
import com.lordetec.uol.meuappuol.text.cardIconRes
import com.lordetec.uol.meuappuol.text.maskedCardNumber
import com.lordetec.uol.meuappuol.text.setGone
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.text.toArrayList
import com.lordetec.uol.meuappuol.ui.common.webviewcontainer.WebViewContainerActivity
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.DebitPaymentActivity
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.adapter.CardSelectAdapter
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.adapter.DebitProductAdapter
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.creditcardmethod.SelectInstallmentActivity
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.ticketmethod.PaymentMethodEmailActivity
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.create.PixPaymentActivity

import java.text.DecimalFormat

import kotlinx.android.synthetic.main.activity_payment_methods.*

import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.inject

import kotlin.properties.Delegates

class PaymentMethodsActivity : AppCompatActivity(), PaymentMethodsView {

    /**
     * Amount text as it arrived in the intent; it is shown unchanged and forwarded unchanged to
     * the bill and installment screens.
     */
    private lateinit var valueProducts: String

    private lateinit var idDebit: String

    /**
     * Product names from the intent, or an empty list when the extra is missing, so later reads
     * never see null.
     */
    private lateinit var parcelableProducts: ArrayList<String>

    /**
     * A new dialog is built on each showLoading; hideLoading cancels whichever one was built last.
     */
    private lateinit var dialogProgress: Dialog

    /**
     * Whether the product list shows every entry or only the first three; it starts collapsed.
     */
    private var isExpanded = false

    private val preferences: PreferencesStore by inject()

    val presenter: PaymentMethodsPresenter by inject()

    /**
     * Raw amount, 0.0 when the extra is absent; the notNull delegate throws IllegalStateException
     * if it is read before readIntentExtras assigns it.
     */
    private var valueDebitNotFormatted: Double by Delegates.notNull()

    private val productAdapter: DebitProductAdapter by lazy { DebitProductAdapter() }

    private val decimalFormat = DecimalFormat("#,##0.00")

    private val remoteConfig: RemoteConfigService by inject()

    /**
     * Adds the same feature tag to every event, so callers pass only the event name.
     */
    private fun trackEvent(event: String) {
        trackEvent(event, featureTag = "MUQ")
    }

    /**
     * The lazy productAdapter is first created here, when it is bound to the vertical product
     * list.
     */
    private fun setupRecyclerView() = with(rv_products_payment_ticket) {
        layoutManager = LinearLayoutManager(this@PaymentMethodsActivity, RecyclerView.VERTICAL, false)
        adapter = productAdapter
    }

    private fun setupListeners() {
        ll_new_card.setOnClickListener {
            // Opens the web container with the portal address and the no-filters flag; this screen
            // stays on the back stack.
            startActivity<WebViewContainerActivity>(URL to HTTPS_PAYMENT_SAC_URL,
                NO_FILTERS to true)
            trackEvent(BTN_ADD_NEW_CARD)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        }

        ll_new_pix.setOnClickListener {
            trackEvent(BTN_PAYMENT_PIX)
            // The amount goes as Double.toString, so 150.5 arrives as "150.5"; finish() means Back
            // does not return here.
            startActivity<PixPaymentActivity>(ID_PRODUCTS to idDebit,
                VALUE_PRODUCTS to valueDebitNotFormatted.toString())
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
            finish()
        }

        ll_bullet_pay.setOnClickListener {
            // Unlike the Pix path, this screen is not finished, so Back from the bill screen
            // returns here.
            startActivity<PaymentMethodEmailActivity>(ID_PRODUCTS to idDebit,
                VALUE_NOT_FORMATED to valueDebitNotFormatted,
                VALUE_PRODUCTS to valueProducts, PRODUCTS to parcelableProducts)
            trackEvent(BTN_PAYMENT_BILL)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        }

        toolbar_payment_methods.setNavigationOnClickListener {
            // Back explicitly starts the debit list and then finishes this screen, instead of only
            // popping the stack.
            startActivity<DebitPaymentActivity>()
            trackEvent(BTN_GO_BACK)
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }
    }

    /**
     * Missing extras turn into an empty list, empty strings or 0.0, so the screen still opens with
     * blank values.
     */
    private fun readIntentExtras() {
        parcelableProducts = intent.getStringArrayListExtra(NAME_PRODUCTS) ?: arrayListOf()
        idDebit = intent.getStringExtra(ID_PRODUCTS).orEmpty()
        valueDebitNotFormatted = intent.getDoubleExtra(VALUE_NOT_FORMATED, 0.0)
        valueProducts = intent.getStringExtra("valueProducts").orEmpty()

        text_prod_value_payment.text = valueProducts
        setupProducts(parcelableProducts)
    }

    /**
     * Each card becomes a list row holding its masked number and brand icon.
     */
    private fun addPaymentMethod(paymentMethods: MutableList<PaymentMethodItem>, card: Card) {
        val maskedCardNumber = card.maskedCardNumber()
        val iconCardBrand = card.cardIconRes(applicationContext)
        paymentMethods.add(PaymentMethodItem(maskedCardNumber, iconCardBrand))
    }

    private fun setupActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * With more than three products, the toggle appears, the spacer hides and only the first three
     * show; with five products, tapping switches between 5 rows and 3. With one to three products,
     * all are shown and there is no toggle. With null or none, the heading, expander and list are
     * hidden.
     */
    private fun setupProducts(products: ArrayList<String>?) {
        if (!products.isNullOrEmpty()) {
            ll_see_payment.visibility = if (products.size > 3) View.VISIBLE else View.GONE
            view_margin.visibility = if (products.size > 3) View.GONE else View.VISIBLE

            if (products.size > 3) {
                productAdapter.setProducts(products.take(3).toArrayList())
            } else {
                productAdapter.setProducts(products)
            }

            ll_see_payment.setOnClickListener {
                // The listener captures the full product list, so expanding always restores every
                // entry, not the trimmed copy.
                if (isExpanded) {
                    productAdapter.setProducts(products.take(3).toArrayList())
                    image_view_show_status.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_down_default))
                    // Rotation 0 points the arrow down for the collapsed state, and 180 flips it
                    // up once expanded.
                    image_view_show_status.rotation = GONE_ROTATION
                    isExpanded = false
                } else {
                    productAdapter.setProducts(products)
                    image_view_show_status.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_down_default))
                    image_view_show_status.rotation = EXPANDED_ROTATION
                    isExpanded = true
                }
            }
        } else {
            view_margin.setVisible()
            text_view_products.setGone()
            linear_layout_expand.setGone()
            recycler_products.setGone()
        }
    }

    override fun showError() {
        hideLoading()
    }

    /**
     * Cancels the dialog from showLoading; the lateinit field has to have been set by then.
     */
    override fun hideLoading() {
        dialogProgress.cancel()
    }

    override fun showLoading() {
        // Not cancelable, so Back or an outside tap cannot close it while cards load; the animated
        // image comes from a raw resource through Glide.
        dialogProgress = Dialog(this, R.style.CustomDialog)
        dialogProgress.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogProgress.setCancelable(false)
        val view = layoutInflater.inflate(R.layout.dialog_progress, null)
        val text = view.findViewById<TextView>(R.id.text_title_dialog)
        val image = view.findViewById<ImageView>(R.id.image_progress)
        Glide.with(this).load(R.raw.card_loading).into(image)
        text.text = getString(R.string.payment_methods_message_get_cards)
        dialogProgress.setContentView(view)
        dialogProgress.show()
    }

    override fun showPaymentMethods(body: PaymentSummary, paymentFormat: List<String>) {
        val payment = ArrayList<PaymentMethodItem>()
        val maskedNumbers = ArrayList<String>()
        ArrayAdapter<String>(
            this, R.layout.simple_item_spinner,
            paymentFormat
        )

        // Each card's masked number and list row are built in the order the summary gives the
        // cards.
        body.cardUser.forEach { card ->
            maskedNumbers.add(card.maskedCardNumber())
            addPaymentMethod(payment, card)
        }

        rv_cards.apply {
            layoutManager = LinearLayoutManager(this@PaymentMethodsActivity, RecyclerView.VERTICAL, false)
            // Tapping a card opens installment selection with the card, its list position, the
            // same debit data and the user's installment options as a parcelable list.
            adapter = CardSelectAdapter { card, position ->
                startActivity(intentFor<SelectInstallmentActivity>().apply {
                    putExtra(CARD_DEFAULT_POSITION, position)
                    putExtra(NAME_PRODUCTS, card)
                    putExtra(VALUE_NOT_FORMATED, valueDebitNotFormatted)
                    putExtra(ID_PRODUCTS, idDebit)
                    putExtra(VALUE_PRODUCTS, valueProducts)
                    putStringArrayListExtra(PRODUCTS, parcelableProducts)
                    putParcelableArrayListExtra("numberInstallment", body.installmentUser.toArrayList())
                })
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
            }.apply {
                // The adapter gets the summary's cards directly, not the rows built above.
                addCards(body.cardUser)
            }
        }
    }

    override fun initView() {
        // The request carries both stored bearer tokens and the raw amount, not the formatted
        // text.
        presenter.requestPaymentMethods(
            preferences.apiBearerToken,
            preferences.oauthBearerToken, valueDebitNotFormatted
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any synthetic view reference below is used.
        setContentView(R.layout.activity_payment_methods)
        // It must run before setupActionBar; otherwise supportActionBar is null and the safe call
        // skips the up button.
        setSupportActionBar(toolbar_payment_methods)
        setupRecyclerView()

        // Extras are read after the view is attached and before start(), so the debit fields hold
        // intent values before anything reads them.
        presenter.apply {
            attachView(this@PaymentMethodsActivity)
            readIntentExtras()
            start()
        }

        setupActionBar()
        trackScreen(getString(R.string.screenname_quitacao_lista_debitos))
        setupListeners()

        // Pix is offered only while remote config enables it, checked once per creation.
        ll_new_pix.visibility = if (remoteConfig.isPixEnabled) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        // The presenter is released before the activity finishes tearing down.
        presenter.dispose()
        super.onDestroy()
    }

    companion object {
        private const val EXPANDED_ROTATION = 180f
        private const val GONE_ROTATION = 0f

        /**
         * Intent extra keys; a receiving screen finds a value only when it reads the same string.
         */
        private const val URL = "url"
        private const val NO_FILTERS = "Nofilters"
        private const val HTTPS_PAYMENT_SAC_URL = "https://sac.portal.example/#/cobranca"

        private const val NAME_PRODUCTS = "nameProducts"
        private const val ID_PRODUCTS = "idproducts"
        private const val VALUE_NOT_FORMATED = "valuenotformated"
        private const val VALUE_PRODUCTS = "valueproducts"
        private const val PRODUCTS = "products"
        private const val CARD_DEFAULT_POSITION = "cardDefaultPosition"

        /**
         * Analytics event names sent through trackEvent.
         */
        private const val BTN_ADD_NEW_CARD = "adicionar_novo_cartao"
        private const val BTN_PAYMENT_PIX = "pagamento_pix"
        private const val BTN_PAYMENT_BILL = "pagamento_boleto"
        private const val BTN_GO_BACK = "voltar"
    }
}
