/*
 * Runs the credit-card payment confirmation screen: onCreate reads the chosen card, installment,
 * product ids and amounts from the launching intent, shows them in a summary, and lists the
 * products being paid for. The confirm button opens a loading dialog with a Lottie animation and
 * asks the presenter to charge the card. The presenter then calls back through the CreditCardView
 * methods, which reuse the same dialog and view to play a success or error segment of that
 * animation. The dialog and its view are created by the loading step, and the later callbacks
 * depend on them. The optional default-card checkbox sends a separate request to change the
 * default card.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.creditcardmethod

import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.binding.CreditCardProcessBinding
import com.lordetec.uol.meuappuol.payment.model.Card
import com.lordetec.uol.meuappuol.payment.model.Installment
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.text.cardIconRes
import com.lordetec.uol.meuappuol.text.cardLabel
import com.lordetec.uol.meuappuol.text.installmentInterest
import com.lordetec.uol.meuappuol.text.installmentLabel
import com.lordetec.uol.meuappuol.text.setGone
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.text.setVisibleOrGone
import com.lordetec.uol.meuappuol.text.setVisibleOrInvisible
import com.lordetec.uol.meuappuol.text.toArrayList
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.creditcardmethod.adapters.ProductAdapter
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedActivity
import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.inject
import java.text.DecimalFormat
import java.util.ArrayList
import kotlin.properties.Delegates

class CreditCardProcessActivity : AppCompatActivity(), CreditCardView {

    private lateinit var bind: CreditCardProcessBinding
    /**
     * Taken from the intent extra, which defaults to -1 when the extra is absent.
     */
    private var cardPosition: Int? = null
    /**
     * Records whether the product list currently shows every product or only the first three. The
     * toggle in setupProductsList flips it.
     */
    private var productsExpanded = false

    private lateinit var products: ArrayList<String>
    /**
     * The card chosen for payment. It is passed to both the payment request and the default-card
     * request.
     */
    private var nameProducts: Card? = null
    private lateinit var idProduct: String
    private lateinit var valueProduct: String
    private var numberInstallment: Installment? = null

    private lateinit var viewDialog: View
    private lateinit var dialog: Dialog
    private val cardSession : PreferencesStore by inject()
    val presenter: CreditCardPresenter by inject()
    private val productsAdapter: ProductAdapter by lazy {
        ProductAdapter()
    }
    /**
     * Delegates.notNull throws if this is read before readIntentExtras assigns it.
     */
    private var valueNotFormated: Double by Delegates.notNull()
    /**
     * Formats the installment value in the success message. For example, 1234.5 becomes "1,234.50"
     * with English-locale symbols.
     */
    private val decimalFormat = DecimalFormat("#,##0.00")



    private fun setupListeners() {
        setupConfirmButton()
        setupCardCheckbox()
    }

    /**
     * The loading dialog opens on every tap. The payment request is sent only when both the card
     * and the installment extras were present.
     */
    private fun setupConfirmButton() {
        bind.buttonConfirmPayment.setOnClickListener {

            // If the box is already checked at confirm time, the default-card request is sent
            // again, before the payment request.
            if (bind.checkNewCard.isChecked) {
                updateDefaultCard()
            }

            val string = getString(R.string.payment_methods_dialog_loading_message_card)
            showLoading(string)
            nameProducts?.let {
                numberInstallment?.let { installment ->

                    presenter.payWithCreditCard(
                        cardSession.apiBearerToken,
                        idProduct, valueNotFormated, it, installment

                    )
                }
            }

                trackEvent("pagamento_cartao")

        }
    }

    private fun setupCardCheckbox() {
        bind.checkNewCard.isChecked
        bind.checkNewCard.setOnCheckedChangeListener { _ , isChecked ->
            if (isChecked) {
                updateDefaultCard()
            }
        }
    }

    /**
     * Position 0 routes through hideLoading, which ticks the default-card checkbox.
     */
    private fun handleCardPosition(cardPosition: Int) {
        if (cardPosition == 0) {
             hideLoading()
        }
    }

    /**
     * When an extra is missing, the lateinit fields fall back to an empty list or "", the amount
     * to 0.0, and the parcelables to null.
     */
    private fun readIntentExtras() {
        products = intent.getStringArrayListExtra("products") ?: arrayListOf()
        nameProducts = intent.getParcelableExtra("nameProducts")
        idProduct = intent.getStringExtra("idproducts") ?: ""
        numberInstallment = intent.getParcelableExtra("numberInstallment")
        cardPosition = intent.getIntExtra("cardPosition", -1)
        intent.getDoubleExtra("valuenotformated",0.0 )
        valueNotFormated = intent.getDoubleExtra("valuenotformated",0.0 )
        valueProduct = intent.getStringExtra("valueproducts") ?: ""

        // The summary is bound only when both the installment and the card were provided;
        // otherwise it keeps its layout defaults.
        numberInstallment?.let { installment ->
            nameProducts?.let { card ->
                bindPaymentSummary(
                    valueTotal = valueProduct,
                    installmentValue = installment.installmentInterest(this),
                    cardIcon = card.cardIconRes(this),
                    cardName = card.cardLabel(),
                    paymentType = installment.installmentLabel(this)
                )
            }
        }

        cardPosition?.let { handleCardPosition(it) }
        setupProductsList(products)
    }

    private fun updateDefaultCard() {
        // The request needs the box ticked and a card to send; the presenter reports the result
        // through showCardSaved.
        if(bind.checkNewCard.isChecked && nameProducts != null){
            presenter.changeDefaultCard(cardSession.apiBearerToken, cardSession.oauthBearerToken, nameProducts!!)
            trackEvent("selecao_cartao_principal")
        }
    }

    private fun bindPaymentSummary(
        valueTotal: String,
        installmentValue: String,
        cardIcon: Int,
        cardName: String,
        paymentType: String
    ) {
        bind.valueTotal.text = valueTotal
        bind.installmentAmount.text = installmentValue
        bind.imageCard.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this,cardIcon))
        bind.txtCard.text = cardName
        bind.txtAmount.text = paymentType

    }

    private fun setupToolbar() {
        setupBackButton()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * With five products, three are listed and the toggle is shown. Tapping it lists all five and
     * turns the arrow by 180 degrees, and tapping again returns to three. With zero products, the
     * header, list and toggle are hidden and only the margin view stays.
     */
    private fun setupProductsList(products: ArrayList<String>?) {
        if (products != null) {
            if (products.isNotEmpty()) {

                bind.llSeePayment.visibility = if (products.size > 3) View.VISIBLE else View.GONE
                bind.viewMargin.visibility = if(products.size > 3) View.GONE else View.VISIBLE

                // Only the first three products are listed until the list is expanded
                if (products.size > 3) {
                    productsAdapter.updateProducts(products.take(3).toArrayList())

                } else {
                    productsAdapter.updateProducts(products)
                }

                bind.llSeePayment.setOnClickListener {
                    productsExpanded = if (productsExpanded) {
                        productsAdapter.updateProducts(products.take(3).toArrayList())
                        bind.imageViewShowStatus.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_arrow_down_default))
                        bind.imageViewShowStatus.rotation = 0f
                        false
                    } else {
                        productsAdapter.updateProducts(products)
                        bind.imageViewShowStatus.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_arrow_down_default))
                        bind.imageViewShowStatus.rotation = 180f
                        true
                    }
                }
            } else {
                bind.viewMargin.setVisible()
                bind.textYouPay.setGone()
                bind.llSeePayment.setGone()
                bind.rvProductsPaymentCredit.setGone()
            }
        }
    }

    /**
     * Every event is sent with the same fixed category.
     */
    private fun trackEvent(name: String) {
        trackScreen(name, mapOf("category" to "MUQ"))
    }

    /**
     * Maps the animator fraction from 0 to 1 onto a step from 0 to 99. At step 0 it limits
     * playback to frames 415 to 830, with no repeat and a cap of 95% progress.
     */
    private fun animateErrorProgress(animation: ValueAnimator, view:View): Int {
        val progress = (((animation.animatedValue as Float) * 99).toInt())
        if (progress == 0){
            view.findViewById<LottieAnimationView>(ViewIds.animation_view).repeatCount = 0
            view.findViewById<LottieAnimationView>(ViewIds.animation_view).setMaxProgress(0.95f)
            view.findViewById<LottieAnimationView>(ViewIds.animation_view).setMinAndMaxFrame(415,830)
        }
        return progress
    }

    /**
     * Same step mapping as the error version, but at step 0 it selects frames 9 to 400 and lets
     * them play one extra time.
     */
    private fun animateSuccessProgress(animation: ValueAnimator, view:View): Int {
        val progress = (((animation.animatedValue as Float) * 99).toInt())
        if (progress == 0){
            view.findViewById<LottieAnimationView>(ViewIds.animation_view).repeatCount = 1
            view.findViewById<LottieAnimationView>(ViewIds.animation_view).setMaxProgress(0.95f)
            view.findViewById<LottieAnimationView>(ViewIds.animation_view).setMinAndMaxFrame(9,400)
        }
        return progress
    }


    private fun setupBackButton(){
        bind.toolbarPaymentMethods.setNavigationOnClickListener {
            trackEvent("voltar")
            // The slide animation is set right after finish so it applies to this exit transition.
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }

    }
    private fun setupProductsRecycler() {
        bind.rvProductsPaymentCredit.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        bind.rvProductsPaymentCredit.adapter = productsAdapter
    }

    /**
     * The binding must exist before anything touches views. The adapter is attached before
     * readIntentExtras fills it. Extras are read before listeners are set, so the lateinit fields
     * are assigned before a confirm tap can read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         bind = CreditCardProcessBinding.inflate(layoutInflater)
        setContentView(bind.root)
        setSupportActionBar(bind.toolbarPaymentMethods)
        setupToolbar()
        setupProductsRecycler()
        presenter.attachView(this)
        readIntentExtras()
        setupListeners()
    }

    override fun onDestroy() {
        presenter.detachView()
        // dialog is lateinit and exists only after a confirm tap, so the check avoids an exception
        // when the screen closes without one.
        if (::dialog.isInitialized) dialog.dismiss()
        super.onDestroy()
    }

    /**
     * Relies on dialog and viewDialog created by the loading step. With isError set, the code 500
     * never reaches the message choice.
     */
    override fun showError() {
      playErrorAnimation(viewDialog,dialog,true, 500)

    }

    private fun showChangeCardError() {
        Toast.makeText(this, R.string.error_change_card_default, Toast.LENGTH_SHORT).show()
    }

    private fun showChangeCardSuccess() {
        Toast.makeText(this, R.string.change_card_default_success_message, Toast.LENGTH_SHORT).show()
    }

    override fun showErrorMessage(errorCode:Int, numberCard: String) {
        playErrorAnimation(viewDialog,dialog,false, errorCode, numberCard)

    }

    /**
     * Adds a listener to the same animation view the loading step started. When it reaches step 80
     * (a fraction of about 0.81), it reveals the close row and a retry link that cancels the
     * dialog, then picks the subtitle.
     */
    private fun playErrorAnimation(view:View, dialog: Dialog,isError: Boolean, errorCode:Int, numberCard: String = "") {
        view.findViewById<LottieAnimationView>(ViewIds.animation_view).addAnimatorUpdateListener {
            // The error controls and texts appear once the animation reaches this progress step
            if (animateErrorProgress(it, view) == 80){
                val layout = dialog.findViewById<LinearLayout>(ViewIds.ll_btn_dialog_close)
                layout.setVisibleOrGone(true)
                val backMenu = view.findViewById<TextView>(ViewIds.text_back_menu)
                backMenu.setVisibleOrInvisible(true)
                view.findViewById<TextView>(ViewIds.text_back_menu).text =  getString(R.string.payment_method_update_payment)
                view.findViewById<TextView>(ViewIds.text_back_menu).setOnClickListener {
                    dialog.cancel()
                }

                if (isError){
                    view.findViewById<TextView>(ViewIds.text_sub_title_animation).text =  getString(R.string.payment_method_error_payment_card)
                } else {
                    // Only 402 gets a specific message, naming the card ending in numberCard. 404
                    // and any other code show the generic card error.
                    when(errorCode){
                        404 -> {
                            view.findViewById<TextView>(ViewIds.text_sub_title_animation).text =  getString(R.string.payment_method_error_payment_card)
                        }

                        402 -> {
                            view.findViewById<TextView>(ViewIds.text_sub_title_animation).text ="A transação não foi autorizada para o cartão com final $numberCard. Por favor, utilize outro cartão ou altere a forma de pagamento."
                        }

                        else -> {
                            view.findViewById<TextView>(ViewIds.text_sub_title_animation).text =  getString(R.string.payment_method_error_payment_card)
                        }
                    }
                }

                view.findViewById<TextView>(ViewIds.text_title_animation).text =  getString(R.string.payment_methods_erro_card_title)
            }
        }
    }

    override fun showLoading() {
        showChangeCardError()
    }

    override fun hideLoading() {
        bind.checkNewCard.isChecked = true
    }

    /**
     * A String is shown as is, an Int is resolved as a string resource, and anything else shows an
     * empty subtitle.
     */
    fun showLoading(loadingMessage: Any) {
        val message = when (loadingMessage) {
            is String -> loadingMessage
            is Int -> getString(loadingMessage)
            else -> ""
        }
        // Each call builds a new dialog and view and overwrites the fields the later success and
        // error callbacks use.
        dialog = Dialog(this, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)


        when {
            // The dialog can be dismissed by back or outside touch only once the stored counter is
            // 3 or more.
            cardSession.maxAttemptsShowRatingStore >= 3 ->{
                dialog.setCancelable(true)
            }
            else -> {
                dialog.setCancelable(false)
            }
        }

        val view = layoutInflater.inflate(R.layout.dialog_payment, null)
        viewDialog = view

        view.findViewById<TextView>(R.id.text_sub_title_animation).text = message.toString()
        dialog.setContentView(viewDialog)

        dialog.show()

        viewDialog.findViewById<LinearLayout>(ViewIds.ll_btn_dialog_close).setOnClickListener {
            dialog.cancel()
        }

        // The loading part plays frames 0 to 237. The success and error listeners later switch to
        // their own frame ranges.
        viewDialog.findViewById<LottieAnimationView>(ViewIds.animation_view).playAnimation()
        viewDialog.findViewById<LottieAnimationView>(ViewIds.animation_view).setMinAndMaxFrame(0,237)

    }

    override fun showCardData(valueTotal: String, valueInstallment: String, numberInstallment: String, isAvista: Boolean) {
        playSuccessAnimation(viewDialog,valueTotal, numberInstallment, valueInstallment, isAvista)
    }

    override fun showCardSaved() {
        showChangeCardSuccess()
    }

    /**
     * Uses the same step logic as the error path, but triggers at step 39. The back link opens
     * MenuLoggedActivity, and the subtitle depends on isAvista.
     */
    private fun playSuccessAnimation(view:View, totalValue: String, numberInstallment: String, valueInstallment: String, isAvista:Boolean) {
        view.findViewById<LottieAnimationView>(ViewIds.animation_view).addAnimatorUpdateListener {

            // The success controls and texts appear once the animation reaches this progress step
            if (animateSuccessProgress(it, view) == 39){
                val backMenu = view.findViewById<TextView>(ViewIds.text_back_menu)
                backMenu.setVisibleOrGone(true)
                view.findViewById<TextView>(ViewIds.text_back_menu).setOnClickListener {
                    startActivity(intentFor<MenuLoggedActivity>())
                }

                view.findViewById<TextView>(ViewIds.text_title_animation).text =  getString(R.string.payment_methods_title_dialgo_Success)
                // A single payment shows only the total. Otherwise the total, the installment
                // count and the formatted installment value are shown, which requires
                // valueInstallment to parse as a Double.
                if(isAvista){
                    view.findViewById<TextView>(ViewIds.text_sub_title_animation).text =  getString(R.string.payment_methods_success_message_avista, totalValue)
                } else if (!isAvista){
                    view.findViewById<TextView>(ViewIds.text_sub_title_animation).text =  getString(R.string.payment_methods_success_message, totalValue, numberInstallment, decimalFormat.format(valueInstallment.toDouble()))
                }
            }
        }
    }
}
