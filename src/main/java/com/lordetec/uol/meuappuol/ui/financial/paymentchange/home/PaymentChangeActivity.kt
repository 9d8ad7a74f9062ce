/*
 * Shows a vertical list of ChangePayment entries from which a payment method can be changed, and
 * sends each row action to another screen. The injected presenter is attached in onCreate and
 * started to load data, then calls back into the ChangePaymentView methods here.
 * showPaymentMethods hands the loaded list to the adapter, and a server error turns the home
 * button into a retry that calls start again. Row taps reach the private listeners through
 * function references given to the adapter. Those listeners build intents and pick slide
 * animations, and the presenter is detached in onDestroy.
 */
package com.lordetec.uol.meuappuol.ui.financial.paymentchange.home

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.ChangePayment
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.PaymentMethod
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.Inscription
import com.lordetec.uol.meuappuol.data.contactus.CreditCardResponse
import com.lordetec.uol.meuappuol.data.contactus.DebitCardResponse
import com.lordetec.uol.meuappuol.data.contactus.ServerError
import com.lordetec.uol.meuappuol.paymentchange.adapter.ChangePaymentAdapter
import com.lordetec.uol.meuappuol.presentation.base.view.BaseActivity
import com.lordetec.uol.meuappuol.presentation.changepayment.contract.ChangePaymentView
import com.lordetec.uol.meuappuol.presenter.changepayment.ChangePaymentPresenter
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.text.toArrayList
import com.lordetec.uol.meuappuol.ui.financial.accountstatement.AccountStatementActivity
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.DebitPaymentActivity
import com.lordetec.uol.meuappuol.ui.financial.paymentchange.paymentmethod.ChooseMethodPaymentActivity
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedActivity
import kotlinx.android.synthetic.main.activity_payment_change.*
import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.inject

class PaymentChangeActivity : BaseActivity(), ChangePaymentView {

    /**
     * Resolved by Koin on first access, so it is ready by the time onCreate attaches the view.
     */
    val presenter: ChangePaymentPresenter by inject()

    /**
     * Lazy, so it is built on first use in onCreate, once `this` is a usable Context. Its three
     * callbacks are bound here and never swapped afterwards.
     */
    private val adapter: ChangePaymentAdapter by lazy {
        ChangePaymentAdapter(
            this,
            ::changePaymentClickListener,
            ::seeExtractClickListener,
            ::payBillClickListener
        )
    }

    override fun showEmptyState() {
        super.showEmptyState()
    }

    override fun showProgress() {
        super.showProgress()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun showAvailablePayments(products: Pair<Boolean, Boolean>) {
        super.showAvailablePayments(products)
    }

    override fun getToolbarState(): Triple<Boolean, String, Boolean> {
        return Triple(true, PAYMENT_TOOLBAR_TITLE, false)
    }

    override fun onPaymentChanged() {
        super.onPaymentChanged()
    }

    /**
     * Pressing the button now calls presenter.start() again instead of leaving the screen, so the
     * load can be retried with the same presenter.
     */
    override fun showServerError() {
        super.showServerError()
        btn_back_home.setOnClickListener { presenter.start() }
        btn_back_home.text = getString(R.string.try_again)
    }

    override fun showChangeSuccess() {
        super.showChangeSuccess()
    }

    /**
     * The list is shown again here because showServerError does not restore it on its own.
     */
    override fun hideServerError() {
        super.hideServerError()
        recycler_products_group.setVisible()
    }

    override fun showSelectedPaymentForm(serverError: ServerError) {
        /* no-op */
    }

    override fun showChangeError() {
        super.showChangeError()
    }

    override fun hideChangeForm() {
        super.hideChangeForm()
    }

    /**
     * Makes the list visible before filling it, so data that arrives after a hidden error state
     * still appears.
     */
    override fun showPaymentMethods(listProducts: List<ChangePayment>) {
        recycler_products_group.setVisible()
        adapter.setProductsGroups(listProducts)
    }

    /**
     * Back always opens the menu screen and finishes this one, rather than returning to whatever
     * screen was below it in the stack.
     */
    override fun onBackPressed() {
        goToMenuLogged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_change)
        // Must run before presenter.start() so the presenter's callbacks have a view to reach.
        presenter.attachView(this)

        val screenTag = getString(R.string.trocar_forma_de_pagamento_tela)
        trackScreen(screenTag)

        // The layout manager and adapter are set before start, so the first showPaymentMethods
        // call has somewhere to render.
        recycler_products_group.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recycler_products_group.adapter = adapter

        presenter.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the presenter's reference to this activity so later callbacks do not reach a
        // destroyed screen.
        presenter.detachView()
    }

    private fun changePaymentClickListener(
        payment: ChangePayment,
        products: List<Inscription>,
        statusProduct: String,
        paymentMethodChange: PaymentMethod
    ) {
        // This activity is not finished, so leaving the chooser returns here. The receiver reads
        // the extras under the keys "id", "productsList", "statusProduct" and "paymentMethod".
        val intent = Intent(this, ChooseMethodPaymentActivity::class.java)

        intent.putExtra(EXTRA_PRODUCT_ID, payment.id)
            .putParcelableArrayListExtra(
                EXTRA_PRODUCT_LIST,
                products.toArrayList()
            )
            .putExtra("statusProduct", statusProduct)
            .putExtra("paymentMethod", paymentMethodChange)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    /**
     * finish() drops this screen, and the left slide marks the move as going back.
     */
    private fun goToMenuLogged() {
        startActivity<MenuLoggedActivity>()
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    /**
     * Unlike the change flow, this finishes the current screen, so back from the debit screen does
     * not return here.
     */
    private fun payBillClickListener() {
        startActivity(Intent(this, DebitPaymentActivity::class.java))
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    /**
     * Also finishes this screen before opening the statement.
     */
    private fun seeExtractClickListener() {
        startActivity(Intent(this, AccountStatementActivity::class.java))
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    override fun onChangeCancelled() {
        super.onChangeCancelled()
    }

    override fun showMessage(message: String) {
        super.showMessage(message)
    }

    override fun showUserPaymentCards(creditCards: List<CreditCardResponse>, debitCards: List<DebitCardResponse>) {
        super.showUserPaymentCards(creditCards, debitCards)
    }

    /**
     * The two extra keys form a contract with ChooseMethodPaymentActivity and must match what it
     * reads.
     */
    companion object {
        const val EXTRA_PRODUCT_ID = "id"
        const val EXTRA_PRODUCT_LIST = "productsList"
        const val PAYMENT_TOOLBAR_TITLE = "Formas de pagamento"
    }
}
