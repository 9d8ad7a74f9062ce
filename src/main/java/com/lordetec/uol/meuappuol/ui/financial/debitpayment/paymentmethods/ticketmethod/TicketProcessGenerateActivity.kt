/*
 * Shows the amount and products of a debit received by intent and, on confirm, asks the injected
 * presenter to request a ticket using the bearer tokens kept in preferences. The presenter answers
 * through the TicketProcessView callbacks. showLoading opens a modal dialog with a Lottie
 * animation, then showTicket, showFailure or showException switch that animation to its success or
 * error segment and change the dialog texts. The dialog and its view are fields set only in
 * showLoading, so it must run before the other callbacks touch them. On success a handler post
 * opens the payment details screen ten seconds later, and onDestroy removes pending posts,
 * disposes the presenter and dismisses the dialog.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.ticketmethod

import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.binding.TicketProcessPaymentBinding
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.data.contactus.PaymentProduct
import com.lordetec.uol.meuappuol.text.setGone
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.text.setVisibleOrGone
import com.lordetec.uol.meuappuol.text.toArrayList
import com.lordetec.uol.meuappuol.ui.financial.paymentdetails.PaymentDetailsActivity
import org.koin.android.ext.android.inject
import kotlin.properties.Delegates

class TicketProcessGenerateActivity : AppCompatActivity(), TicketProcessView {

    val ticketViewModel: TicketProcessPresenter by inject()
    private val debitInfo: PreferencesStore by inject()
    private val productsAdapter: ProductListAdapter by lazy { ProductListAdapter() }

    private lateinit var bind: TicketProcessPaymentBinding
    private lateinit var dialog: Dialog
    private lateinit var idDebit: String
    private lateinit var productList: ArrayList<String>
    private lateinit var mHandler: Handler
    private lateinit var viewDialog: View
    /**
     * Tracks whether the product list shows every item or only the first three; toggled by taps on
     * llSeePayment.
     */
    private var productsExpanded = false
    /**
     * Delegates.notNull throws if read before assignment; readIntentExtras sets it in onCreate,
     * before the pay button can be clicked.
     */
    private var valueDebitNotFormated by Delegates.notNull<Double>()
    private lateinit var valueDebit: String
    private lateinit var emailInput: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = TicketProcessPaymentBinding.inflate(layoutInflater)
        val view = bind.root
        setContentView(view)
        setSupportActionBar(bind.toolbarPaymentMethods)

        setupToolbar()
        // Attached before any click can trigger a request, so the presenter always has a view to
        // call back.
        ticketViewModel.attachView(this)
        // Created here because showTicket posts its delayed navigation to this handler and
        // onDestroy clears it.
        mHandler = Handler()

        setupPayButton()
        // The adapter is set on the RecyclerView before readIntentExtras fills it through
        // showProducts.
        setupRecyclerView()
        readIntentExtras()
    }

    private fun readIntentExtras() {
        // Missing extras fall back to an empty string, an empty list or 0.0, so no field is left
        // uninitialized.
        idDebit = intent.getStringExtra("idDebit") ?: ""
        productList = intent.getStringArrayListExtra("productsList") ?: arrayListOf()
        emailInput = intent.getStringExtra("emailUser") ?: ""
        valueDebitNotFormated = intent.getDoubleExtra("valueDebitNotFormated", 0.0)
        valueDebit = intent.getStringExtra("valueDebitFormated") ?: ""


        showValueText(valueDebit)
        showProducts(productList)
    }

    private fun showValueText(value: String) {
        bind.textValueTotal.text = value
    }

    private fun setupPayButton() {
        // Tokens and fields are read at click time, so they reflect the values that
        // readIntentExtras has already stored.
        bind.buttonConfirmPayment.setOnClickListener {
            val apKey = debitInfo.apiBearerToken
            val oaKey = debitInfo.oauthBearerToken

            ticketViewModel.requestTicket(apKey, oaKey, idDebit, valueDebitNotFormated, emailInput)
            trackEvent(generate_ticket_event)
        }
    }

    private fun setupToolbar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupBackNavigation()
    }

    private fun setupBackNavigation() {
        bind.toolbarPaymentMethods.setNavigationOnClickListener {
            trackEvent(back)
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }
    }

    /**
     * With five products the first three are shown and the see-more row appears; with two, all are
     * shown and the spacer view is visible instead.
     */
    private fun showProducts(list: ArrayList<String>?) {
        if (list == null) return
        if (list.isNotEmpty()) {
            bind.llSeePayment.visibility = if (list.size > 3) View.VISIBLE else View.GONE
            bind.viewMargin.visibility = if (list.size > 3) View.GONE else View.VISIBLE

                if (list.size > 3) {
                        productsAdapter.setProducts(list.take(3).toArrayList())
                } else {
                    productsAdapter.setProducts(list)
                }

                bind.llSeePayment.setOnClickListener {
                    // Each tap swaps between the first three items and the whole list, and rotates
                    // the arrow 180 degrees when expanded and back to 0 when collapsed.
                    if (productsExpanded) {
                        productsAdapter.setProducts(list.take(3).toArrayList())
                        bind.imageViewShowStatus.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_arrow_down_default
                            )
                        )
                        bind.imageViewShowStatus.rotation = 0f
                        productsExpanded = false

                    } else {
                        productsAdapter.setProducts(list)
                        bind.imageViewShowStatus.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_arrow_down_default
                            )
                        )
                        bind.imageViewShowStatus.rotation = 180f
                        productsExpanded = true
                    }

                }
        } else {
            // With an empty list, the header text, the see-more row and the list are all hidden,
            // and only the spacer stays visible.
            bind.viewMargin.setVisible()
            bind.textYouPay.setGone()
            bind.llSeePayment.setGone()
            bind.rvProductsPaymentTicket.setGone()
        }
    }

    private fun setupRecyclerView() {
        bind.rvProductsPaymentTicket.let {
            it.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            it.adapter = productsAdapter
        }
    }

    /**
     * An Int is resolved as a string resource, a String is used as is, and any other type leaves
     * the subtitle empty.
     */
    override fun showLoading(loadingMessage: Any) {
        var message = ""

        if (loadingMessage is Int)
            message = getString(loadingMessage)
        else if (loadingMessage is String)
            message = loadingMessage

        // Each call builds a new dialog and replaces the shared field. The user can dismiss it
        // only once the stored maxAttemptsShowRatingStore value is 3 or more.
        dialog = Dialog(this, R.style.DialogTheme).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            if (debitInfo.maxAttemptsShowRatingStore >= 3) {
                setCancelable(true)
            } else {
                setCancelable(false)
            }
        }

        viewDialog = layoutInflater.inflate(R.layout.dialog_payment, null)
        viewDialog.findViewById<TextView>(R.id.text_sub_title_animation).text = message

        dialog.setContentView(viewDialog)
        dialog.show()

        viewDialog.findViewById<LinearLayout>(ViewIds.ll_btn_dialog_close).setOnClickListener {
            dialog.cancel()
        }
        // Plays frames 0 to 237 while waiting; the success and error helpers later change this
        // range when the progress maps to 0.
        viewDialog.findViewById<LottieAnimationView>(ViewIds.animation_view).also {
            it.playAnimation()
            it.setMinAndMaxFrame(0, 237)
        }

        // Tapping the title starts the success sequence by hand, in the same way showTicket does.
        viewDialog.findViewById<TextView>(ViewIds.text_title_animation).setOnClickListener {
            playSuccessAnimation(viewDialog)
        }
    }

    override fun showTicket(body: PaymentProduct) {
        // Relies on viewDialog having been set by showLoading; the screen change waits 10000 ms so
        // the success animation can play first.
        playSuccessAnimation(viewDialog)
        mHandler.postDelayed({
            val pProduct =
                body.copy(nameProduct = productList)
            pProduct.nameProduct?.let {
                startActivity(
                    PaymentDetailsActivity
                        .newIntent(
                            context = this,
                            routeOrigin = 1382,
                            paymentProduct = pProduct,
                            nameProducts = it.toArrayList()
                        )
                )
                // Closed only after the next screen starts, and finish then removes this screen
                // from the back stack.
                dialog.cancel()
                trackEvent(generate_ticket_done_event)
                finish()
            }
        },10000L)
    }

    override fun showFailure() {
        playErrorAnimation(viewDialog, dialog)
    }

    override fun showException() {
        playErrorAnimation(viewDialog, dialog, true)
    }


    override fun getToken() {
        val apKey = debitInfo.apiBearerToken
        val oaKey = debitInfo.oauthBearerToken

    }

    /**
     * Adds a listener that checks every frame. Once the scaled progress reaches 39, the title and
     * subtitle switch to the success texts.
     */
    private fun playSuccessAnimation(view: View) {

        view.findViewById<LottieAnimationView>(ViewIds.animation_view).addAnimatorUpdateListener { valueAnimator ->
            val progress = updateSuccessAnimation(valueAnimator, view)
            if (progress == 39) { // número da fase Final  da animação de Sucesso

                view.findViewById<TextView>(ViewIds.text_title_animation).text =
                    getString(R.string.payment_methods_activty_success_dialog )
                view.findViewById<TextView>(ViewIds.text_sub_title_animation).text =
                    getString(R.string.payment_methods_activty_success_subtitle_dialog)
            }
        }
    }

    private fun updateSuccessAnimation(animation: ValueAnimator, view: View): Int {
        val animatedValueFloat = animation.animatedValue as Float
        // Scales progress to 0..99 by truncation; for example 0.4 gives 39.6 and becomes 39, and
        // any value below about 0.0101 gives 0.
        val animatedValueInt: Int = (animatedValueFloat * 99).toInt()

        // At progress 0 the animation is limited to frames 9 to 400, capped at 0.95 progress and
        // repeated once, which picks the success segment.
        if (animatedValueInt == 0) {
            view.findViewById<LottieAnimationView>(ViewIds.animation_view).repeatCount = 1
            view.findViewById<LottieAnimationView>(ViewIds.animation_view).setMaxProgress(0.95f)
            view.findViewById<LottieAnimationView>(ViewIds.animation_view).setMinAndMaxFrame(9, 400)

        }
        return animatedValueInt
    }

    /**
     * At scaled progress 80 the close button is shown and the error title is set. isException
     * picks the failure subtitle, otherwise the error subtitle is used.
     */
    private fun playErrorAnimation(view: View, dialog: Dialog, isException: Boolean = false) {
        view.findViewById<LottieAnimationView>(ViewIds.animation_view).addAnimatorUpdateListener { valueAnimator ->
            val progress = updateErrorAnimation(valueAnimator, view)
            if (progress == 80) { // número da última fase da animação de erro
                val btnLl = dialog.findViewById<LinearLayout>(ViewIds.ll_btn_dialog_close)
                btnLl.setVisibleOrGone(true)

                if (isException) {
                    view.findViewById<TextView>(ViewIds.text_sub_title_animation).text =
                        getString(R.string.payment_methods_activty_failure_dialog)
                } else {
                    view.findViewById<TextView>(ViewIds.text_sub_title_animation).text =
                        getString(R.string.payment_methods_activty_error_subtitle_dialog)
                }
                view.findViewById<TextView>(ViewIds.text_title_animation).text =
                    getString(R.string.payment_methods_activty_error_dialog)
            }

        }
    }

    private fun updateErrorAnimation(animation: ValueAnimator, view: View): Int {
        val animatedValueFloat = animation.animatedValue as Float
        val animatedValueInt: Int = (animatedValueFloat * 99).toInt()

        // At progress 0 the animation is limited to frames 415 to 830 with no repeat, which picks
        // the error segment; 0.81 progress maps to 80 and fires the texts above.
        if (animatedValueInt == 0) {
            view.findViewById<LottieAnimationView>(ViewIds.animation_view).repeatCount = 0
            view.findViewById<LottieAnimationView>(ViewIds.animation_view).setMaxProgress(0.95f)
            view.findViewById<LottieAnimationView>(ViewIds.animation_view).setMinAndMaxFrame(415, 830)

        }
        return animatedValueInt
    }

    /**
     * Sends each action as a screen-tracking name with the fixed category dimension, so clicks,
     * back navigation and the finished ticket share one category.
     */
    private fun trackEvent(action: String) {
        trackScreen(
            nameScreen = action,
            customDimen = mapOf("category" to TRACK_CATEGORY)
        )
    }

    // region Constants
    companion object {
        private const val TRACK_CATEGORY: String = "MUQ"
        private const val generate_ticket_done_event = "gerar_boleto_quitacao"
        private const val generate_ticket_event = "pagamento_boleto"
        private const val back = "voltar"
    }

    override fun onDestroy() {
        ticketViewModel.dispose()
        // Removes the pending ten-second navigation, so it cannot start a new screen after this
        // one is destroyed.
        mHandler.removeCallbacksAndMessages(null)
        // Guarded because the dialog exists only if showLoading was ever called.
        if (::dialog.isInitialized) dialog.dismiss()
        super.onDestroy()
    }
}
