/*
 * Shows the breakdown of one account statement. It reads the statement id and month label from the
 * launching Intent, titles the toolbar with the month, and hands control to
 * StatementDetailsPresenter. The presenter calls back through StatementDetailsView, and those
 * callbacks switch between the loader, the timeout panel with its retry button, the server-error
 * panel with its home button, the empty panel and the item list. Each button press and back press
 * is reported to analytics before navigating.
 */
package com.lordetec.uol.meuappuol.ui.financial.statementdetails

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.data.contactus.StatementChildResponse
import com.lordetec.uol.meuappuol.text.setVisibleOrGone
import com.lordetec.uol.meuappuol.text.setVisibleOrInvisible
import com.lordetec.uol.meuappuol.text.ToastUtils.showToast
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedActivity
import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.inject

internal class StatementDetailsActivity :
    AppCompatActivity(),
    StatementDetailsView {

    /**
     * Supplies the bearer token sent with each load request.
     */
    private val statementRepository: PreferencesStore by inject()
    private lateinit var statementDetailsAdapter: StatementDetailsAdapter
    /**
     * Must be set in onCreate before the presenter starts, because showLoading reads it to request
     * the data.
     */
    private lateinit var idHistory: String
    private lateinit var date: String
    internal val presenter: StatementDetailsPresenter by inject()

    /**
     * Every event from this screen carries the feature tag MED, and its name comes from a
     * localized string resource.
     */
    private fun trackClick(eventName: String) {
        trackEvent(eventName, featureTag = "MED")
    }

    private fun onBackClicked(view: View) {
        val name = getString(R.string.statement_details_back_toolbar)
        trackClick(name)
        finish()
        // Called after finish so the given slide animations replace the default exit transition.
        overridePendingTransition(
            R.anim.slide_in_left,
            R.anim.slide_out_left
        )
    }

    private fun onRetryClicked(view: View) {
        val name = getString(R.string.statement_details_try_again)
        trackClick(name)
        // Restarts the presenter and brings the loader back in place of the timeout panel.
        presenter.start()
        findViewById<View>(ViewIds.loading_statement_details).setVisibleOrGone(true)
        findViewById<View>(ViewIds.ll_try_timeout).setVisibleOrInvisible()
    }

    private fun onHomeClicked(view: View) {
        val name = getString(R.string.statement_details_server_error)
        trackClick(name)
        // Finishing after launching the menu removes this screen from the back stack, so pressing
        // back from the menu does not return here.
        startActivity<MenuLoggedActivity>()
        finish()
    }

    private fun setToolbarTitle(string: String) {
        findViewById<TextView>(R.id.toolbar_txt_statement).text = string
    }

    private fun enableHomeButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun showTimeoutError() {
        findViewById<View>(ViewIds.loading_statement_details).setVisibleOrInvisible()
        findViewById<View>(ViewIds.ll_try_timeout).setVisibleOrGone(true)
        findViewById<TextView>(ViewIds.text_try_timeout)
            .text = getString(R.string.text_statement_details_timeout_error_message)
    }

    override fun showRequestFailure() {
        // Hides both the loader and the timeout panel, leaving the server-error panel and its home
        // button.
        findViewById<View>(ViewIds.loading_statement_details).setVisibleOrInvisible()
        findViewById<View>(ViewIds.ll_try_timeout).setVisibleOrInvisible()
        findViewById<View>(ViewIds.ll_server_error).setVisibleOrGone(true)
        findViewById<TextView>(ViewIds.text_server_error)
            .text = getString(R.string.account_statement_details_activty_failure_request)
    }

    override fun onBackPressed() {
        // The system back press is tracked after super, which by default finishes the activity.
        // Unlike the toolbar button, it sets no slide animation.
        super.onBackPressed()
        val name = getString(R.string.statement_details_back_physical)
        trackClick(name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_statement_details)
        setSupportActionBar(findViewById(ViewIds.toolbar_statement_details))
        trackScreen(getString(R.string.screenname_extrato_detalhado_valores))
        enableHomeButton()
        // Missing extras become empty strings, so both lateinit fields are assigned before
        // presenter.start can reach showLoading.
        idHistory = intent.getStringExtra("id_statement") ?: ""
        date = intent.getStringExtra("date_month") ?: ""
        setToolbarTitle(date)
        presenter.attachView(this)
        presenter.start()

        // showStatements reads this lateinit adapter, so it must be assigned before the presenter
        // delivers a list.
        statementDetailsAdapter = StatementDetailsAdapter()
        findViewById<Toolbar>(ViewIds.toolbar_statement_details)
            .setNavigationOnClickListener { view: View -> onBackClicked(view) }
        findViewById<AppCompatButton>(ViewIds.btn_try_timeout)
            .setOnClickListener { view: View -> onRetryClicked(view) }
        findViewById<RecyclerView>(ViewIds.recycler_statement_details).apply {
            adapter = statementDetailsAdapter
            layoutManager = LinearLayoutManager(
                this@StatementDetailsActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
        }
        findViewById<Button>(ViewIds.btn_back_home)
            .setOnClickListener { view: View -> onHomeClicked(view) }
    }

    override fun onDestroy() {
        // Releases the presenter before the activity itself is torn down.
        presenter.dispose()
        super.onDestroy()
    }

    override fun showGenericError() {
        // Unlike the timeout and server errors, a generic error opens no panel and no retry
        // button; it only shows a toast.
        findViewById<View>(ViewIds.loading_statement_details).setVisibleOrInvisible()
        findViewById<View>(ViewIds.ll_try_timeout).setVisibleOrInvisible()
        val messageError = getString(R.string.account_statement_details_activty_error_request)
        showToast(this, messageError)
    }

    override fun showEmptyState() {
        findViewById<View>(ViewIds.loading_statement_details).setVisibleOrInvisible()
        findViewById<View>(ViewIds.ll_empty_statement_details).setVisibleOrGone(true)
    }

    override fun showStatements(
        list: List<StatementChildResponse>,
        tripleDetails: Triple<String, String, String>
    ) {
        findViewById<View>(ViewIds.loading_statement_details).setVisibleOrInvisible()
        findViewById<View>(ViewIds.ll_items_statement_details).setVisibleOrGone(true)
        if (list != null) {
            statementDetailsAdapter.updateProducts(list)
        }
        // The Triple is read as debit first, credit second and total third. Every minus sign is
        // stripped from the credit line, so -50.00 shows as the money prefix followed by 50.00,
        // while debit and total keep their signs.
        val credit = tripleDetails.second
        findViewById<TextView>(ViewIds.text_statement_details_credito_value).text =
            "${getString(R.string.text_statement_money)}$credit".replace("-", "")

        val debit = tripleDetails.first
        findViewById<TextView>(ViewIds.text_statement_details_debit_value).text =
            "${getString(R.string.text_statement_money)}$debit"
        val valueTotal = tripleDetails.third
        findViewById<TextView>(ViewIds.text_statement_details_value_total).text =
            "${getString(R.string.text_statement_money)}$valueTotal"
    }

    override fun showLoading() {
        // This loading callback is what starts the fetch: it asks the presenter to load this
        // statement with the stored API bearer token.
        presenter.loadStatements(idHistory, statementRepository.apiBearerToken)
    }
}
