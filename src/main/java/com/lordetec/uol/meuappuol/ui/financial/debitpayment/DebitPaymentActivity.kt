/*
 * Shows the user's debits as a list, driven by the injected presenter through the DebitPaymentView
 * callbacks. onCreate sets up the layout, toolbar, adapter and listeners, and makes this activity
 * the presenter's view. onResume resets the screen to a loading state and calls presenter.start
 * each time the screen comes back to the foreground. loadDebits passes both session tokens to the
 * presenter, and each show callback hides the loading indicator before revealing one panel.
 * onDestroy disposes the presenter's work.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.data.contactus.DebitPayment
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.text.visibleOrGone
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedActivity
import kotlinx.android.synthetic.main.activity_debit_payment.*
import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.inject

class DebitPaymentActivity : AppCompatActivity(), DebitPaymentView  {

    val presenter: DebitPaymentPresenter by inject()
    private val session: PreferencesStore by inject()

    private lateinit var debitPaymentAdapter: DebitPaymentAdapter
    private lateinit var manager: LinearLayoutManager

    private fun navigateToMenu() {
        startActivity<MenuLoggedActivity>()
        finish()
        // Called after finish, so the slide animation applies to this exit.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    private fun trackEvent(value: String) {
        trackEvent(
            itemName =  value,
            featureTag =  "MUQ"
        )
    }

    private fun hideLoading() {
        loading_debit_payment.visibleOrGone()
    }

    private fun setupListeners() {
        toolbar_debit_product.setNavigationOnClickListener {
            navigateToMenu()
            trackEvent("voltar_toolbar")
        }

        // Unlike the toolbar and the back key, this button only finishes and does not open the
        // menu screen.
        btn_back_home.setOnClickListener {
            trackEvent("fechar")
            finish()
        }
    }

    private fun setupAdapter() {
        debitPaymentAdapter = DebitPaymentAdapter()
        manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar_debit_product)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun showEmptyState() {
        hideLoading()
        ll_debit_payment_is_empty.visibleOrGone(true)
    }

    /**
     * The HTTP code is not used. The panel and message are the same as in showGenericError.
     */
    override fun showServerError(code: Int) {
        hideLoading()
        ll_server_error.visibleOrGone(true)
        text_server_error.text = getString(R.string.debit_payment_error_message)
    }

    override fun showGenericError() {
        hideLoading()
        ll_server_error.visibleOrGone(true)
        text_server_error.text = getString(R.string.debit_payment_error_message)
    }

    override fun showDebitList(debitPaymentList: List<DebitPayment>?) {
        hideLoading()
        ll_debit_payment.visibleOrGone(true)
        // The adapter and layout manager are attached on every call. A null list leaves the
        // adapter's previous rows in place.
        recycler_debit.adapter = debitPaymentAdapter
        recycler_debit.layoutManager = manager
        debitPaymentList?.let {
            debitPaymentAdapter.setProducts(it)
        }
    }

    override fun loadDebits() {
        presenter.loadDebitPayments(session.apiBearerToken, session.oauthBearerToken)
    }

    override fun onBackPressed() {
        navigateToMenu()
        trackEvent("voltar_fisico")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debit_payment)
        setupToolbar()
        trackScreen(nameScreen = getString(R.string.screenname_quitacao_lista_debitos))
        setupAdapter()
        // Assigned here in onCreate, so it is already set when onResume calls presenter.start.
        presenter.view = this
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Each resume hides the empty, list and error panels and shows only the loading indicator,
        // so a reload starts from the same state every time.
        ll_debit_payment_is_empty.visibleOrGone()
        loading_debit_payment.visibleOrGone(true)
        ll_debit_payment.visibleOrGone()
        ll_server_error.visibleOrGone()
        presenter.start()
    }
}
