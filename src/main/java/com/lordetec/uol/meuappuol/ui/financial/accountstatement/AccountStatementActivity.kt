/*
 * Shows the user's account statement list and lets the presenter drive it through the
 * AccountStatementView callbacks. Those callbacks swap between the loading indicator, the list, a
 * request-failure panel with a retry button, a server-error panel and a toast. A load goes through
 * loadStatements or the retry button, both passing the API and OAuth bearer tokens from the
 * injected PreferencesStore to presenter.loadStatement. The presenter is attached and started in
 * onCreate and disposed in onDestroy. Toolbar back and the system back key both return to
 * MenuLoggedActivity, while the server-error button only closes this screen; each action logs an
 * analytics event.
 */
package com.lordetec.uol.meuappuol.ui.financial.accountstatement

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.data.contactus.AccountStatement
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.text.setVisibleOrGone
import com.lordetec.uol.meuappuol.text.setVisibleOrInvisible
import com.lordetec.uol.meuappuol.text.ToastUtils.showToast
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedActivity
import kotlinx.android.synthetic.main.activity_account_statement.*
import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.inject

class AccountStatementActivity : AppCompatActivity(), AccountStatementView {

    val presenter: AccountStatementPresenter by inject()
    private lateinit var accountStatementAdapter: AccountStatementAdapter
    private lateinit var manager: LinearLayoutManager

    private val session: PreferencesStore by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_statement)

        setSupportActionBar(toolbar_account_statement)
        setupToolbar()

        val pageName = getString(R.string.screenname_extrato_resumido)
        trackScreen(nameScreen = pageName)

        presenter.attachView(this)
        presenter.start()

        setupListeners()
    }

    override fun onDestroy() {
        // Releases the presenter, pairing with attachView in onCreate.
        presenter.dispose()
        super.onDestroy()
    }

    private fun setupListeners() {
        toolbar_account_statement.setNavigationOnClickListener { onToolbarBackClick(it) }
        btn_try_again.setOnClickListener { onTryAgainClick(it) }
        btn_back_home.setOnClickListener { onBackHomeClick(it) }
    }

    private fun onToolbarBackClick(it: View) {
        trackEvent(getString(R.string.statement_back_toolbar))
        openMenuLogged()
    }

    /**
     * Retries with the tokens stored in the session at click time, then swaps the failure panel
     * back for the loading indicator while the request runs.
     */
    private fun onTryAgainClick(it: View) {
        trackEvent(getString(R.string.statement_try_again))
        presenter.loadStatement(session.apiBearerToken, session.oauthBearerToken)
        ll_container_requets_fail.setVisibleOrInvisible()
        loading_account_statement.setVisibleOrGone(true)
    }

    private fun onBackHomeClick(it: View) {
        trackEvent(getString(R.string.statement_server_error_analytics))
        finish()
    }

    /**
     * Sends every screen event through the shared analytics helper with the feature tag MER; the
     * inner call passes two arguments, so it reaches the imported helper rather than this
     * one-parameter overload.
     */
    private fun trackEvent(path: String) {
        trackEvent(path, featureTag = "MER")
    }

    /**
     * Finishing here removes this screen from the back stack, and the slide animation applies to
     * the menu activity just started.
     */
    private fun openMenuLogged() {
        startActivity<MenuLoggedActivity>()
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }


    private fun setupToolbar() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun showServerError() {
        loading_account_statement.setVisibleOrInvisible()
        ll_server_error.setVisibleOrGone(true)
        text_server_error.text = getString(R.string.account_statement_activty_failure_request)
    }

    override fun showRequestFailure() {
        loading_account_statement.setVisibleOrInvisible()
        ll_container_requets_fail.setVisibleOrGone(true)
    }

    /**
     * Unlike the other two error callbacks, this shows only a toast and opens no panel.
     */
    override fun showErrorMessage() {
        loading_account_statement.setVisibleOrInvisible()
        showToast(this@AccountStatementActivity, getString(R.string.account_statement_activty_error_request))
    }

    /**
     * A null list only clears the loading state; otherwise each call builds a new adapter and
     * vertical layout manager, replacing any list shown before.
     */
    override fun showStatements(data: List<AccountStatement>?) {

        loading_account_statement.setVisibleOrInvisible()
        if (data != null) {
            ll_account_statement_success.setVisibleOrGone(true)
            accountStatementAdapter = AccountStatementAdapter(data)
            manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

            with(recycler_statement) {
                adapter = accountStatementAdapter
                layoutManager = manager
            }
        }
    }

    /**
     * Reads the tokens from the session at call time, the same way the retry button does.
     */
    override fun loadStatements() {
        presenter.loadStatement(session.apiBearerToken, session.oauthBearerToken)
    }

    override fun onBackPressed() {
        trackEvent(getString(R.string.statement_back_physical))
        openMenuLogged()
    }
}
