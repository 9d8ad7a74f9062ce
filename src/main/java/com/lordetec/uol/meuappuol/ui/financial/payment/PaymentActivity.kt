/*
 * Shows the signed-in user's payment products. The activity attaches itself to an injected
 * presenter and asks it for products using two bearer tokens from the session store. It then
 * switches between a spinner, a list, an empty-state message and an error panel as PaymentView
 * callbacks arrive. The toolbar, hardware back and no-billet buttons all open the logged-in menu
 * and finish this screen, while the pending-debit view opens debit payment instead.
 */
package com.lordetec.uol.meuappuol.ui.financial.payment

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.data.contactus.PaymentProduct
import com.lordetec.uol.meuappuol.text.setVisibleOrGone
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.DebitPaymentActivity
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedActivity
import kotlinx.android.synthetic.main.activity_payment.*
import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.inject

/**
 * Allows the hard-coded retry label set in showError.
 */
@SuppressLint("SetTextI18n")
class PaymentActivity : AppCompatActivity(), PaymentView {

    /**
     * Koin resolves the presenter on first access, and getPresenter is the only reader in this
     * class.
     */
    private val presenterLazy: kotlin.Lazy<PaymentPresenter> = inject()

    fun getPresenter(): PaymentPresenter = presenterLazy.value

    private val sessionLazy: kotlin.Lazy<PreferencesStore> = inject()

    private val session: PreferencesStore by sessionLazy

    /**
     * Resolves to the imported analytics extension and adds the fixed feature tag to every event
     * from this screen.
     */
    private fun trackEvent(screen: String) {
        this.trackEvent(screen, featureTag = "MSB")
    }

    /**
     * Finishing removes this screen from the back stack, and the override right after applies the
     * slide animation to this transition.
     */
    private fun navigateToMenu() {
        startActivity<MenuLoggedActivity>()
        finish()
        overridePendingTransition(
            R.anim.slide_in_left,
            R.anim.slide_out_left
        )
    }

    private fun setupClickListeners() {
        toolbarpayment.setNavigationOnClickListener(::onToolbarBackClicked)
        btn_back_user_account.setOnClickListener(::onNoBilletBackClicked)
        constraint_pendent_debit.setOnClickListener(::onPendingDebitClicked)
        btn_back_home.setOnClickListener(::onRetryClicked)
    }

    /**
     * Unlike the other back paths, this one tracks after navigating; finish only schedules
     * destruction, so the event still fires.
     */
    private fun onToolbarBackClicked(view: View) {
        navigateToMenu()
        trackEvent("voltar_toolbar")
    }

    private fun onNoBilletBackClicked(view: View) {
        trackEvent("voltar_sem_boleto")
        navigateToMenu()
    }

    /**
     * Replaces this screen with debit payment, using the same slide animation and sending no
     * analytics event.
     */
    private fun onPendingDebitClicked(view: View) {
        startActivity<DebitPaymentActivity>()
        finish()
        overridePendingTransition(
            R.anim.slide_in_left,
            R.anim.slide_out_left
        )
    }

    /**
     * Shows the spinner and starts a new fetch, then clears the error panel left by showError.
     */
    private fun onRetryClicked(view: View) {
        trackEvent("tente_novamente")
        loadPayments()
        error_layout.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)
        // Attaching first gives the presenter a view to call back into; anything start triggers
        // synchronously runs before the toolbar and listeners exist.
        getPresenter().attachView(this)
        getPresenter().start()
        setupToolbar()
        setupClickListeners()
        trackScreen(getString(R.string.analytics_payment))
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbarpayment)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Skips super, so the default back behaviour is replaced by menu navigation.
     */
    override fun onBackPressed() {
        trackEvent("voltar_fisico")
        navigateToMenu()
    }

    private fun hideLoading() {
        if (loading_user_payment.visibility == View.VISIBLE) {
            loading_user_payment.visibility = View.GONE
        }
    }

    /**
     * Reveals the list only if the spinner was showing; showPayments sets the list visible again
     * anyway.
     */
    private fun showPaymentContent() {
        if (loading_user_payment.visibility == View.VISIBLE) {
            loading_user_payment.visibility = View.GONE
            ll_user_payment_ok.visibility = View.VISIBLE
        }
    }

    override fun showPayments(listPayment: List<PaymentProduct>) {
        showPaymentContent()
        // when takes only the first matching branch, so if both the empty and error layouts are
        // visible, only the empty one is hidden.
        when {
            ll_user_payment_is_empty.visibility == View.VISIBLE ->
                ll_user_payment_is_empty.visibility = View.GONE
            error_layout.visibility == View.VISIBLE ->
                error_layout.visibility = View.GONE
        }
        ll_user_payment_ok.visibility = View.VISIBLE
        // Each call builds a new adapter and layout manager, so a reload replaces the list rather
        // than updating it.
        val adapter = PaymentAdapter(this)
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerPayment.layoutManager = manager
        recyclerPayment.adapter = adapter
        adapter.setProducts(listPayment)
    }

    override fun loadPayments() {
        loading_user_payment.visibility = View.VISIBLE
        // The session store is resolved on this first token read.
        getPresenter().fetchPaymentProducts(session.apiBearerToken, session.oauthBearerToken)
    }


    /**
     * btn_back_home becomes the retry button wired to onRetryClicked.
     */
    override fun showError() {
        hideLoading()
        btn_back_home.text = "Tentar novamente"
        error_layout.setVisibleOrGone(true)
    }

    override fun showEmptyState() {
        hideLoading()
        // As in showPayments, only the first visible of the list and error layouts is hidden.
        when {
            ll_user_payment_ok.visibility == View.VISIBLE -> ll_user_payment_ok.visibility = View.GONE
            error_layout.visibility == View.VISIBLE -> error_layout.visibility = View.GONE
        }
        val builder = SpannableStringBuilder()
        val infoColor =
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_neutral_dark))
        var start: Int = builder.length
        builder.append("Se você possui algum débito pendente,")
        // INCLUSIVE_EXCLUSIVE lets a span grow over text inserted at its start but not at its end,
        // so later appends stay outside it.
        builder.setSpan(infoColor, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)


        val boldInfoColor =
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_info))
        start = builder.length
        // Arguments are evaluated left to right, so the start is read before append and the end
        // after it: the first part is 37 characters, so the bold span covers 37 to 50.
        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            builder.length,
            builder.append(" clique aqui ").length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(boldInfoColor, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_neutral_dark)),
            builder.length,
            builder.append("para efetuar o pagamento").length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        text_info_debit.text = builder
        ll_user_payment_is_empty.visibility = View.VISIBLE
    }
}
