/*
 * Shows a statement history screen: the months of a statement in a list filtered by a year
 * spinner, the products paid, and the payment method, driven by an injected presenter that calls
 * back the StatementHistoryView methods below. onCreate inflates the binding, builds the adapters,
 * wires the listeners, reads the intent extras into the presenter's filters and then calls
 * presenter.start. The order matters because later steps read fields set by earlier ones: the
 * month adapter, paymentMethod and paymentStatementId. Retry, reload and error callbacks switch
 * the visibility of the loading, success, timeout and server-error layouts.
 */
package com.lordetec.uol.meuappuol.ui.financial.statementdetailshistory

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.binding.StatementDetailsHistoryBinding
import com.lordetec.uol.meuappuol.data.contactus.StatementDetailsResponse
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.text.ToastUtils
import com.lordetec.uol.meuappuol.text.hide
import com.lordetec.uol.meuappuol.text.setGone
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.text.setVisibleOrGone
import com.lordetec.uol.meuappuol.text.toArrayList
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.DebitPaymentActivity
import com.lordetec.uol.meuappuol.ui.financial.statementdetails.StatementDetailsActivity
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedActivity
import com.lordetec.uol.meuappuol.utils.FormatUtils
import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.inject
import kotlin.collections.take

class StatementDetailsHistoryActivity : AppCompatActivity(), StatementHistoryView {
    /**
     * Built on first use with this activity as its context; its items are the year strings later
     * supplied by showYears.
     */
    private val spinnerAdapter by lazy { AgeSpinnerAdapter(this) }
    val presenter: StatementDetailsPresenter by inject()
    private val dataService: PreferencesStore by inject()

    private val productsAdapter by lazy { ProductDebitAdapter() }

    /**
     * Shared with the ll_see_payment click handler so that each tap flips between the first three
     * products and the full list.
     */
    private var productsExpanded = false

    private lateinit var statementDetailsAdapter: StatementHistoryAdapter
    private lateinit var bind: StatementDetailsHistoryBinding
    private lateinit var paymentMethod: String

    /**
     * Throws if read before readIntentExtras assigns it, so showRequestFailure depends on onCreate
     * having finished.
     */
    private var paymentStatementId by kotlin.properties.Delegates.notNull<Int>()

    /**
     * Every analytics event from this screen goes through here, so all of them carry the same
     * feature tag.
     */
    private fun trackEventOf(eventName: String) {
        trackEvent(eventName, featureTag = "MEH")
    }

    /**
     * The listener reads statementDetailsAdapter, so this must run after onCreate has created that
     * adapter.
     */
    private fun setupSpinner() {
        bind.ageSpinnerView.adapter = spinnerAdapter
        bind.ageSpinnerView.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    v: View?,
                    position: Int,
                    id: Long
                ) {
                    // The chosen year string is handed to the month adapter, which narrows the
                    // months it lists to that year.
                    val year = spinnerAdapter.getItem(position)
                    statementDetailsAdapter.filterByYear(year)
                }
            }
    }

    private fun setupRecyclerView() {
        bind.rvProductsPaymentStatement.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        bind.rvProductsPaymentStatement.adapter = productsAdapter
    }

    /**
     * Calls setListener on statementDetailsAdapter, so the adapter must already exist when this
     * runs.
     */
    private fun setupClickListeners() {
        findViewById<Toolbar>(ViewIds.toolbar_statement_history).setNavigationOnClickListener {
            trackEventOf(getString(R.string.statement_history_back))
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }

        findViewById<AppCompatButton>(ViewIds.btn_try_timeout).setOnClickListener {
            trackEventOf(getString(R.string.statement_history_try_again))
            // Restarts the presenter's load after a timeout, showing the progress bar again and
            // hiding the retry layout until a callback reports the result.
            presenter.start()
            findViewById<ProgressBar>(ViewIds.loading_statement_details_history).setVisibleOrGone(true)
            findViewById<LinearLayout>(ViewIds.ll_try_timeout).hide()
        }
        findViewById<MaterialButton>(ViewIds.btn_payment_debit).setOnClickListener {
            trackEventOf(getString(R.string.statement_history_payment))
            val intent = Intent(this, DebitPaymentActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        }
        findViewById<Button>(ViewIds.btn_back_home).setOnClickListener {
            trackEventOf(getString(R.string.statement_history_server_error))
            startActivity<MenuLoggedActivity>()
            finish()
        }

        statementDetailsAdapter.setListener(object : StatementHistoryAdapter.OnMonthClickListener {
            // Per-listener timestamp of the last accepted tap; it starts at 0, so the first tap is
            // accepted.
            private var mLastClickTime:Long = 0
            override fun onItemClick(idStatement: String, date: String, interval: Long) {
                // Ignores taps that come sooner than the adapter-supplied interval after the last
                // accepted one, for example with interval 1000 a tap at 5000 ms opens details and
                // a tap at 5600 ms is dropped because 600 < 1000.
                if (SystemClock.elapsedRealtime() - mLastClickTime < interval){
                    return
                }
                trackEventOf(getString(R.string.statement_history_see_details))
                val intent = Intent(this@StatementDetailsHistoryActivity, StatementDetailsActivity::class.java)
                intent.putExtra("id_statement", idStatement)
                intent.putExtra("date_month", date)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                // Stamped only after a tap is accepted, so dropped taps do not extend the wait.
                mLastClickTime = SystemClock.elapsedRealtime()

            }
        })
    }

    /**
     * Missing extras fall back to defaults: an empty payment method (which hides its label) and an
     * id of 0.
     */
    private fun readIntentExtras() {
        val intentStatus =
            this.intent.getStringExtra("intent_status")
        paymentMethod =
            this.intent.getStringExtra("intent_payment_method")
                ?: ""
        showProducts(intent.getStringArrayListExtra("intent_product"))
        val maturityDate = intent.getStringExtra("intent_maturity_date")
        paymentStatementId = intent.getIntExtra("intent_id", 0)
        // The status and maturity date are passed unchanged, so either may be null here.
        presenter.applyFilters(intentStatus, maturityDate)

        if (paymentMethod.isBlank()) findViewById<TextView>(ViewIds.text_statement_details_payment_method).hide() else findViewById<TextView>(ViewIds.text_statement_details_payment_method).text =
            paymentMethod
    }
    private fun enableHomeButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * A null or empty list shows only the margin view and hides the "you pay" label, the expand
     * toggle and the product list.
     */
    private fun showProducts(products: ArrayList<String>?) {
        if (products == null || products.isEmpty()) {
            bind.viewMargin.setVisible()
            bind.textYouPay.setGone()
            bind.llSeePayment.setGone()
            bind.rvProductsPaymentStatement.setGone()
            return
        }

        // With more than three products the toggle shows and the margin hides, for example 5
        // products first list 3, a tap lists all 5 and rotates the arrow to 180, and another tap
        // returns to 3 at rotation 0.
        findViewById<ConstraintLayout>(ViewIds.ll_see_payment).visibility = if (products.size > 3) View.VISIBLE else View.GONE
        findViewById<View>(ViewIds.view_margin).visibility = if (products.size > 3) View.GONE else View.VISIBLE

        if (products.size > 3) productsAdapter.setProducts(products.take(3).toArrayList())
        else productsAdapter.setProducts(products)

        findViewById<ConstraintLayout>(ViewIds.ll_see_payment).setOnClickListener {

            val iconView = findViewById<AppCompatImageView>(ViewIds.image_view_show_status)
            if (productsExpanded) {
                productsAdapter.setProducts(products.take(3).toArrayList())
                // Both branches set the same arrow drawable, so only the rotation tells the
                // collapsed and expanded states apart.
                iconView.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_arrow_down_default
                    )
                )
                iconView.rotation = 0f
                productsExpanded = false
            } else {
                productsAdapter.setProducts(products)
                iconView.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_arrow_down_default
                    )
                )
                iconView.rotation = 180f
                productsExpanded = true
            }
        }
    }

    /**
     * Hides the progress bar and the history content and shows the empty-history layout instead.
     */
    override fun showLoading() {
        findViewById<ProgressBar>(ViewIds.loading_statement_details_history).hide()
        findViewById<ConstraintLayout>(ViewIds.constraint_statement_history).hide()
        findViewById<LinearLayout>(ViewIds.ll_statement_details_success).hide()
        findViewById<LinearLayout>(ViewIds.ll_empty_statement_details_history).setVisibleOrGone(true)
    }

    /**
     * The integer is used as a drawable resource id for the header image, not as a list position.
     */
    override fun selectYearPosition(selectedPosition: Int) {
        findViewById<ImageView>(ViewIds.image_statement_details).setImageDrawable(ContextCompat.getDrawable(this, selectedPosition))
    }

    override fun showYears(statementDetails: List<String>) {
        spinnerAdapter.setYears(statementDetails)
    }

    /**
     * Hides the progress bar and shows the server-error layout with the failed-request message,
     * whose button leads back to the home menu.
     */
    override fun hideLoading() {
        findViewById<ProgressBar>(ViewIds.loading_statement_details_history).hide()
        findViewById<LinearLayout>(ViewIds.ll_server_error).setVisibleOrGone(true)
        findViewById<TextView>(ViewIds.text_server_error).text = getString(R.string.account_statement_details_activty_failure_request)
    }

    override fun showEmptyState() {
        findViewById<MaterialButton>(ViewIds.btn_payment_debit).setVisibleOrGone(true)
    }

    /**
     * A null response leaves the adapter's months as they are, but the list is still shown and
     * gets its adapter and layout manager again on each call.
     */
    override fun showStatementMonths(statementDetailsResponse: StatementDetailsResponse?) {
        //stopping loading
        findViewById<ProgressBar>(ViewIds.loading_statement_details_history).hide()
        findViewById<ConstraintLayout>(ViewIds.constraint_statement_history).setVisibleOrGone(true)
        findViewById<LinearLayout>(ViewIds.ll_statement_details_success).setVisibleOrGone(true)

        statementDetailsResponse?.apply {
            statementDetailsAdapter.setMonths(statementDetailsResponse.listStatement)
        }

        val recyclerMonthStatement = findViewById<RecyclerView>(ViewIds.recycler_month_statement)
        recyclerMonthStatement.adapter = statementDetailsAdapter
        recyclerMonthStatement.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        
    }

    /**
     * Hides both the progress bar and the retry layout and shows only a toast, so no retry button
     * is offered for this error.
     */
    override fun showGenericError() {
        findViewById<ProgressBar>(ViewIds.loading_statement_details_history).hide()
        findViewById<LinearLayout>(ViewIds.ll_try_timeout).hide()
        ToastUtils.showToast(
            this,
            getString(R.string.account_statement_details_activty_error_request)
        )
    }

    override fun showTimeoutError() {
        findViewById<ProgressBar>(ViewIds.loading_statement_details_history).hide()
        findViewById<LinearLayout>(ViewIds.ll_try_timeout).setVisibleOrGone(true)
        findViewById<TextView>(ViewIds.text_try_timeout).text = getString(R.string.text_statement_details_month_timeout_error_message)
    }

    /**
     * Reloads the statement with the stored bearer token and the id read from the intent, which is
     * 0 if the extra was absent.
     */
    override fun showRequestFailure() {
        presenter.loadStatementDetails(
            dataService.apiBearerToken,
            paymentStatementId
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = StatementDetailsHistoryBinding.inflate(layoutInflater)
        setContentView(bind.root)

        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar_statement_history))
        enableHomeButton()

        trackScreen(getString(R.string.screenname_extrato_detalhado_meses))

        setupRecyclerView()

        // Attached before readIntentExtras and start, because both of those call the presenter.
        presenter.attachView(this)
        // Created after attachView but before setupClickListeners and setupSpinner, which both use
        // it.
        statementDetailsAdapter = StatementHistoryAdapter()

        setupClickListeners()
        setupSpinner()

        readIntentExtras()

        // paymentMethod is set only in readIntentExtras, so this must come after it; the icon is
        // passed to the presenter as the selected-month value.
        FormatUtils.getPaymentMethodIcon(paymentMethod).let {
            presenter.onMonthSelected(it)
        }


        presenter.start()
    }

    override fun onDestroy() {
        // Runs before super.onDestroy so the presenter is released while the activity still
        // exists.
        presenter.dispose()
        super.onDestroy()
    }

    /**
     * Hides the debit payment button that showEmptyState reveals.
     */
    override fun showConnectionError() {
        findViewById<MaterialButton>(ViewIds.btn_payment_debit).setVisibleOrGone(false)
    }

    override fun showSelectedYear(selectedYear: String?) {
        // A null year leaves the maturity-date text empty while its container is still shown.
        findViewById<ConstraintLayout>(ViewIds.ll_statament_details_maturieyDate).setVisibleOrGone(true)
        findViewById<TextView>(ViewIds.text_statement_details_maturity_date).text = selectedYear
    }
}
