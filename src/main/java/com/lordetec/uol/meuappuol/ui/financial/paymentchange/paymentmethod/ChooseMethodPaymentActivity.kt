/*
 * Shows the payment-method choice screen for one product. It reads the product id and other extras
 * from the launching intent, asks the injected presenter for that product's payment methods, and
 * turns the presenter's callbacks into visibility changes on sections of the layout. The presenter
 * is attached in onCreate and detached in onDestroy, so callbacks are only expected between those
 * points. Picking a saved card asks the presenter to change payment, and one shared dialog field
 * then moves through loading, success, limit-warning or error states. Other rows open the bank
 * chooser, or a web view for registering a new card.
 */
package com.lordetec.uol.meuappuol.ui.financial.paymentchange.paymentmethod

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.data.contactus.CreditCardResponse
import com.lordetec.uol.meuappuol.data.contactus.DebitCardResponse
import com.lordetec.uol.meuappuol.data.contactus.ServerError
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.ChangePayment
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.Inscription
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.PaymentMethod
import com.lordetec.uol.meuappuol.paymentchange.adapter.CardSelectAdapter
import com.lordetec.uol.meuappuol.paymentchange.adapter.ProductDebitAdapter
import com.lordetec.uol.meuappuol.presentation.base.view.BaseActivity
import com.lordetec.uol.meuappuol.presentation.changepayment.contract.ChangePaymentView
import com.lordetec.uol.meuappuol.presenter.changepayment.ChangePaymentPresenter
import com.lordetec.uol.meuappuol.text.setGone
import com.lordetec.uol.meuappuol.text.setInvisible
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.text.setVisibleOrGone
import com.lordetec.uol.meuappuol.text.toArrayList
import com.lordetec.uol.meuappuol.ui.common.webviewcontainer.WebViewContainerActivity
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.DebitPaymentActivity
import com.lordetec.uol.meuappuol.ui.financial.paymentchange.paymentmethod.paymentmethodbank.ChooseBankPaymentActivity
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.inject

/**
 * Implements ChangePaymentView, so the presenter calls back into the show/hide methods below; most
 * of them only switch section visibility or rewrite the shared dialog.
 */
class ChooseMethodPaymentActivity : BaseActivity(), ChangePaymentView {
    private val store: PreferencesStore by inject()
    val presenter: ChangePaymentPresenter by inject()
    /**
     * Created on first access, which happens in setupProductsList before any products are handed
     * to it.
     */
    private val productsAdapter : ProductDebitAdapter by lazy { ProductDebitAdapter() }
    /**
     * Always assigned in readIntentExtras, with an empty list as fallback, so later reads in
     * onCreate cannot hit an uninitialised lateinit.
     */
    private lateinit var products: ArrayList<Inscription>
    /**
     * Starts false, matching the collapsed three-item list that showProducts first displays.
     */
    private var expanded: Boolean = false
    /**
     * Stays 0 when the intent has no extras bundle; it is used for the presenter calls, the bank
     * chooser extra and the web view query.
     */
    private var productId : Int = 0
    /**
     * When this is null or has no id, setupCards never fills the card adapter, so the card list
     * stays empty.
     */
    private var paymentMethod : PaymentMethod? = null
    private lateinit var status: String
    /**
     * One field shared by the pay-now prompt and the change-payment flow. showErrorDialog,
     * onChangeCancelled, showChangeError and showSelectedPaymentForm look up views of the loading
     * layout in it, so they expect showChangeSuccess to have built it first.
     */
    private lateinit var dialog: Dialog
    private lateinit var viewDialog: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_method_payment)
        // Attaching before loadPaymentMethods means the presenter has a view to report to as soon
        // as loading starts.
        presenter.attachView(this)

        val bundle = intent?.extras
        if (bundle != null) {
            // getInt returns 0 when the "id" key is absent.
            productId = bundle.getInt("id")
            // Payment methods are only requested when extras exist; without them the screen keeps
            // its layout defaults.
            presenter.loadPaymentMethods(productId)
        }

        setupProductsList()

        setupDebitPayClick()

        // Must run before checkDebtorStatus, because it assigns the lateinit status that the check
        // reads.
        readIntentExtras()

        setupClickListeners()

        checkDebtorStatus()
    }

    //region SETUP CLIENT LOGIC
    private fun readIntentExtras() {
        // A missing "productsList" extra gives null here, and the next line replaces it with an
        // empty list.
        val productsExtra = intent.getParcelableArrayListExtra<Inscription>(
            "productsList"
        )
        products = productsExtra ?: arrayListOf()

        // A missing status becomes the empty string, which never equals the debtor status string,
        // so no pay-now prompt appears.
        status = intent.getStringExtra("statusProduct") ?: ""

        paymentMethod = intent.getParcelableExtra("paymentMethod")

        // The list is rendered straight from intent data; unlike the cards, it does not wait for a
        // presenter callback.
        showProducts(products)
    }

    /**
     * Keeps the base class handling and adds a short toast with the same text.
     */
    override fun showMessage(message: String) {
        super.showMessage(message)

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Puts the product id into the query of the change-payment page and passes display flags to
     * WebViewContainerActivity, which reads them.
     */
    private fun openChangePaymentWebView(productId : Int){
        val route = "https://sac.portal.example/#/cobranca/alterarpagamento?account=$productId"
        val intent = Intent(this, WebViewContainerActivity::class.java)
        intent.apply {
            putExtra("url", route)
            putExtra("Nofilters", true)
            putExtra("zoom", false)
        }
        startActivity(intent)
        // Called right after startActivity so the slide animation applies to the transition just
        // started.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    private fun setupDebitPayClick() {
        findViewById<ConstraintLayout>(ViewIds.ll_debit_pay_choose).setOnClickListener {
            // The bank chooser receives the product id under the key "productId", not "id" as this
            // screen reads it.
            startActivity(intentFor<ChooseBankPaymentActivity>().putExtra("productId", productId))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        }
    }

    private fun setupProductsList() {
        findViewById<RecyclerView>(ViewIds.rv_products_payment_methods_choose).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(ViewIds.rv_products_payment_methods_choose).adapter = productsAdapter
    }

    /**
     * Builds a cancelable pay-now dialog from dialog_paynow and stores it in the shared dialog
     * field, replacing any earlier dialog reference.
     */
    fun showDebitsUnpaidDialog(){
        dialog = Dialog(this, R.style.DialogMaterialTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        viewDialog = layoutInflater.inflate(R.layout.dialog_paynow, null)
        dialog.setContentView(viewDialog)

        val btnConfirmDialog =
                dialog.findViewById<View>(R.id.button_confirm_dialog) as Button

        val btnCancelDialog =
                dialog.findViewById<View>(R.id.button_cancel_dialog) as TextView

        btnConfirmDialog.setOnClickListener {
            // Opens the debit payment screen without dismissing this dialog.
            startActivity<DebitPaymentActivity>()
        }

        btnCancelDialog.setOnClickListener {
            dialog.cancel()
        }
        //set dialog message
        (dialog.findViewById<View>(R.id.text_view_default_alert_message_paynow) as TextView)
                .text = getString(R.string.message_debits_unpaid)

        dialog.show()
    }

    private fun checkDebtorStatus() {
        // Exact match against a localized string resource, so the status extra must carry that
        // same text.
        if(status == getString(R.string.status_devedor)){
            showDebitsUnpaidDialog()
        }
    }


    //region DIALOG
    private fun showErrorDialog(): Dialog {
        // Turns the existing loading dialog into an error state: the spinner is hidden, and a
        // retry-labelled button appears that only dismisses.
        dialog.findViewById<ProgressBar>(ViewIds.progress_bar_view_loading).setVisibleOrGone(false)

        dialog.findViewById<MaterialButton>(ViewIds.button_confirm_dialog).setVisibleOrGone(true)
        dialog.findViewById<MaterialButton>(ViewIds.button_confirm_dialog).text = getString(R.string.try_again_edit_product_request)
        dialog.findViewById<MaterialTextView>(ViewIds.text_view_success_save_data)
            .also {
                it.text = getString(R.string.fail_change_payment)
                it.setVisibleOrGone(true)
            }
        dialog.findViewById<AppCompatImageView>(ViewIds.image_view_success)
            .also {
                it.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_erro_red)
                )
                it.setVisibleOrGone(true)
            }

        dialog.findViewById<MaterialButton>(ViewIds.button_confirm_dialog)
            .setOnClickListener {
                dialog.dismiss()
            }


        // Returns the same shared dialog; showChangeError ignores the return value.
        return dialog
    }

    /**
     * Despite its name, this builds the non-cancelable loading dialog shown while a change is in
     * progress. onChangeCancelled, showSelectedPaymentForm or showChangeError later turn it into
     * the final state.
     */
    override fun showChangeSuccess() {
        dialog = Dialog(this, R.style.DialogMaterialTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so the user cannot back out of the spinner; only a later callback brings
        // back a button that dismisses.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_loading_default)

        dialog.findViewById<ProgressBar>(ViewIds.progress_bar_view_loading).setVisibleOrGone(true)

        // The title and the button stay hidden until a result callback reveals them with new text.
        dialog.findViewById<MaterialTextView>(ViewIds.text_view_success_save_data).setVisibleOrGone(false)
        (dialog.findViewById<View>(R.id.button_confirm_dialog) as Button).setInvisible()

        (dialog.findViewById<View>(R.id.text_view_message_dialog) as TextView).text = getString(R.string.change_payment_process)

        dialog.show()



    }

    override fun onChangeCancelled(){
        // Wrapped in runOnUiThread so it can be called from any thread. It switches the dialog
        // into the success state with a check icon.
        runOnUiThread {
            dialog.findViewById<ProgressBar>(ViewIds.progress_bar_view_loading).setVisibleOrGone(false)

            dialog.findViewById<MaterialButton>(ViewIds.button_confirm_dialog).setVisibleOrGone(true)
            dialog.findViewById<MaterialButton>(ViewIds.button_confirm_dialog).text = getString(R.string.default_dialog_button)
            dialog.findViewById<MaterialTextView>(ViewIds.text_view_success_save_data)
                    .also {
                        it.text = getString(R.string.default_dialog_success_tittle)
                        it.setVisibleOrGone(true)
                    }
            dialog.findViewById<AppCompatImageView>(ViewIds.image_view_success)
                    .also {
                        it.setImageDrawable(
                                ContextCompat.getDrawable(this, R.drawable.check)
                        )
                        it.setVisibleOrGone(true)
                    }

            dialog.findViewById<MaterialTextView>(ViewIds.text_view_message_dialog)
                    .also {
                        it.text = getString(R.string.success_change_payment_form)

                    }
            // On success the button dismisses the dialog and also finishes this activity,
            // returning to the previous screen.
            dialog.findViewById<MaterialButton>(ViewIds.button_confirm_dialog)
                    .setOnClickListener {
                        dialog.dismiss()
                        finish()
                    }

        }
    }

    override fun showChangeError() {
        runOnUiThread {
            // Must run first: showErrorDialog sets the shared error visuals, and the next line
            // then replaces the message text.
            showErrorDialog()

            dialog.findViewById<MaterialTextView>(ViewIds.text_view_message_dialog).text = getString(R.string.error_edit_product_request)
        }
    }

    /**
     * Shows a warning state whose message is the server's cause.msg. Its button only dismisses the
     * dialog, so the user stays on this screen.
     */
    override fun showSelectedPaymentForm(cause: ServerError) {
        runOnUiThread {
            dialog.findViewById<ProgressBar>(ViewIds.progress_bar_view_loading).setVisibleOrGone(false)

            dialog.findViewById<MaterialButton>(ViewIds.button_confirm_dialog).setVisibleOrGone(true)
            dialog.findViewById<MaterialButton>(ViewIds.button_confirm_dialog).text = getString(R.string.rating_button_title_dialog_success)
            dialog.findViewById<MaterialTextView>(ViewIds.text_view_success_save_data)
                    .also {
                        it.text = getString(R.string.change_payment_dialog_limmit_title)
                        it.setVisibleOrGone(true)
                    }

            dialog.findViewById<MaterialTextView>(ViewIds.text_view_message_dialog)
                    .also {
                        it.text = cause.msg
                        it.setVisibleOrGone(true)
                    }
            dialog.findViewById<AppCompatImageView>(ViewIds.image_view_success)
                    .also {
                        it.setImageDrawable(
                                ContextCompat.getDrawable(this, R.drawable.ic_warning_orange)
                        )
                        it.setVisibleOrGone(true)
                    }

            dialog.findViewById<MaterialButton>(ViewIds.button_confirm_dialog)
                    .setOnClickListener {
                        dialog.dismiss()
                    }
        }
    }

    override fun showAvailablePayments(values: Pair<Boolean, Boolean>) {
        super.showAvailablePayments(values)

        // The two booleans are forwarded in order as the presenter's two arguments.
        presenter.handleAvailablePayments(values.first, values.second)
    }


    /**
     * With five products, the see-more row shows, the margin view hides and only the first three
     * are listed. One tap lists all five and turns the arrow to 180 degrees; another tap goes back
     * to three. With three or fewer, every item is listed and the toggle row is hidden.
     */
    private fun showProducts(products: ArrayList<Inscription>?) {
        // Null or empty hides the label, the toggle row and the list, and leaves only the margin
        // view so the spacing stays the same.
        if (products.isNullOrEmpty()){
            findViewById<View>(ViewIds.view_margin_choose).setVisible()
            findViewById<MaterialTextView>(ViewIds.txt_produtos).setGone()
            findViewById<ConstraintLayout>(ViewIds.ll_see_payment_choose).setGone()
            findViewById<RecyclerView>(ViewIds.rv_products_payment_methods_choose).setGone()
        } else {
            findViewById<ConstraintLayout>(ViewIds.ll_see_payment_choose).visibility = if (products.size > 3) View.VISIBLE else View.GONE

            findViewById<View>(ViewIds.view_margin_choose).visibility = if (products.size > 3) View.GONE else View.VISIBLE

            if (products.size > 3) {
                productsAdapter.setProducts(products.take(3))
            } else {
                productsAdapter.setProducts(products)
            }

            // The listener is attached even when there are three or fewer items, but the row is
            // then GONE and cannot be tapped.
            findViewById<ConstraintLayout>(ViewIds.ll_see_payment_choose).setOnClickListener {
                if (expanded) {
                    productsAdapter.setProducts(products.take(3).toArrayList())
                    findViewById<AppCompatImageView>(ViewIds.image_view_show_status_choose).setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.ic_arrow_down_default)
                    )
                    // Both branches set the same arrow drawable, so only the rotation shows
                    // whether the list is expanded.
                    findViewById<AppCompatImageView>(ViewIds.image_view_show_status_choose).rotation = 0F
                    expanded = false
                } else {
                    productsAdapter.setProducts(products)
                    findViewById<AppCompatImageView>(ViewIds.image_view_show_status_choose).setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.ic_arrow_down_default)
                    )
                    findViewById<AppCompatImageView>(ViewIds.image_view_show_status_choose).rotation = 180F
                    expanded = true
                }
            }
        }
    }

    // endregion

    //region CLICK_LISTENERS
    private fun setupClickListeners() {
        findViewById<MaterialButton>(ViewIds.btn_back_home)
                .setOnClickListener {
                    // Called before finish, and the event is tracked after finish. The button
                    // keeps this behaviour even when the error states relabel it.
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
                    finish()
                    this.trackEvent("voltar")
                }
        findViewById<ConstraintLayout>(ViewIds.ll_new_card_choose).setOnClickListener {
            // Registering a new card happens in the web page; this screen only passes the product
            // id.
            openChangePaymentWebView(productId)
            this.trackEvent(getString(R.string.cadastrar_novo_cartao_credito_web_view))
        }
    }
    // endregion

    // region TOOLBAR
    override fun getToolbarState(): Triple<Boolean, String, Boolean> =
            Triple(
                    true,
                    getString(R.string.toolbar_list_payment_toolbar),
                    false
            )

    // endregion

    //region STATE_CHANGES

    override fun showServerError() {
        // Shows the error panel with a retry-later button label and a description saying the
        // payment forms could not be loaded.
        findViewById<LinearLayoutCompat>(ViewIds.ll_server_error)
                .setVisible()
        findViewById<MaterialButton>(ViewIds.btn_back_home).text = getString(R.string.tentar_mais_tarde)
        findViewById<MaterialTextView>(ViewIds.text_view_request_error_description).text = getString(R.string.fail_get_payments_form)
    }

    override fun onPaymentChanged() {
        super.onPaymentChanged()
        // Shows the same error panel as showServerError, but with a description about failing to
        // get the payment methods.
        findViewById<LinearLayoutCompat>(ViewIds.ll_server_error)
                .setVisible()
        findViewById<MaterialTextView>(ViewIds.text_view_request_error_description).text = getString(R.string.fail_get_methods_payment)
        findViewById<MaterialButton>(ViewIds.btn_back_home).text = getString(R.string.tentar_mais_tarde)
    }

    override fun showEmptyState() {
        // Shows the new-card row and the card list but hides the debit row, so only card options
        // remain.
        findViewById<ConstraintLayout>(ViewIds.ll_new_card_choose).setVisible()
        findViewById<RecyclerView>(ViewIds.rv_cards_choose).setVisible()
        findViewById<ConstraintLayout>(ViewIds.ll_debit_pay_choose).setInvisible()
        findViewById<ConstraintLayout>(ViewIds.linear_form_payment).setVisible()
    }

    /**
     * Hides the error panel and renders only the credit cards; debitCards is only passed on to the
     * base implementation.
     */
    override fun showUserPaymentCards(cards: List<CreditCardResponse>, debitCards: List<DebitCardResponse>) {
        super.showUserPaymentCards(cards, debitCards)
        findViewById<LinearLayoutCompat>(ViewIds.ll_server_error)
                .setGone()
        setupCards(cards)
    }

    override fun showProgress() {
        // Makes all four payment sections visible at once.
        findViewById<ConstraintLayout>(ViewIds.ll_new_card_choose).setVisible()
        findViewById<ConstraintLayout>(ViewIds.linear_form_payment).setVisible()
        findViewById<ConstraintLayout>(ViewIds.ll_debit_pay_choose).setVisible()
        findViewById<RecyclerView>(ViewIds.rv_cards_choose).setVisible()
    }

    override fun showPaymentMethods(paymentMethods: List<ChangePayment>) {
        super.showPaymentMethods(paymentMethods)

    }

    override fun hideChangeForm() {
        // The reverse of showEmptyState: card options are hidden, and the debit row and the form
        // container are shown.
        findViewById<ConstraintLayout>(ViewIds.ll_new_card_choose).setInvisible()
        findViewById<ConstraintLayout>(ViewIds.ll_debit_pay_choose).setVisible()
        findViewById<RecyclerView>(ViewIds.rv_cards_choose).setInvisible()
        findViewById<ConstraintLayout>(ViewIds.linear_form_payment).setVisible()
    }

    override fun showLoading() {
        super.showLoading()

    }

    override fun hideLoading() {
        super.hideLoading()
    }

    //endregion

    //region CARD_COMPONENT

    private fun setupCards(list: List<CreditCardResponse>) {
        // Each call installs a new layout manager and adapter, so a repeated callback replaces the
        // previous card list.
        val recyclerView = findViewById<RecyclerView>(ViewIds.rv_cards_choose).apply {
            layoutManager = LinearLayoutManager(this@ChooseMethodPaymentActivity,
                    LinearLayoutManager.VERTICAL, false)
        }
        val cardAdapter = CardSelectAdapter(
                {
                    // The adapter's click callback passes the selected value to the presenter
                    // together with this screen's productId; the presenter's reply then drives the
                    // shared dialog.
                    presenter.changePaymentToCard(productId, it)
                    this@ChooseMethodPaymentActivity.trackEvent(getString(R.string.troca_forma_pagamento_para_credito))
                })

        // The current method id is given to the adapter along with the cards; without an id, no
        // cards are set.
        paymentMethod?.id?.let{ cardAdapter.setCards(list, it) }

        recyclerView.also { recyclerView.adapter = cardAdapter }
    }

    //endregion

    override fun onBackPressed() {
        super.onBackPressed()

        // Called after super so the left slide plays on the finishing transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching here stops the presenter from calling back into a destroyed activity.
        presenter.detachView()
    }

    fun trackEvent(event : String){
        // Forwards to the two-argument trackEvent with the fixed "MTFP" as its second argument, so
        // every event from this screen carries the same value.
        this.trackEvent(event, "MTFP")
    }


}
