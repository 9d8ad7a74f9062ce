package com.lordetec.uol.meuappuol.ui.logged.accountdata

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.data.contactus.DataUser
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.text.ToastUtils
import com.lordetec.uol.meuappuol.ui.common.webviewcontainer.WebViewContainerActivity
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedActivity
import com.lordetec.uol.meuappuol.utils.ConnectivityChecker
import org.koin.android.ext.android.inject
import java.util.Locale

/**
 * Activity class responsible for handling the user account data screen.
 */
class AccountDataActivity : AppCompatActivity(), AccountDataView {

    /**
     * Koin resolves both of these lazily on first access, which happens in onResume.
     */
    private val presenter: AccountDataPresenter by inject()
    private val interactor: PreferencesStore by inject()
    private val sacUrl = "https://helpdesk.example/#/"

    /**
     * Called when the activity is first created. Sets up the UI components, toolbar, and event listeners.
     *
     * @param savedInstanceState Bundle containing the activity's previously saved state, if any.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_account)

        setSupportActionBar(findViewById(ViewIds.toolbarUserAccount))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        trackScreen(
            getString(R.string.screenname_data_account)
        )
        setupListeners()
    }

    /**
     * Handles navigation back to the previous screen (Menu).
     */
    private fun navigateBackToMenu() {
        // This starts a fresh MenuLoggedActivity and then finishes this one. The transition
        // override comes after startActivity and finish so that it applies to this switch.
        val intent = Intent(this, MenuLoggedActivity::class.java)
        startActivity(intent)
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    /**
     * Sets up event listeners for buttons and UI elements.
     */
    private fun setupListeners() {
        findViewById<MaterialButton>(ViewIds.btn_acesse_sac).setOnClickListener {
            onSacButtonClick(it)
        }

        findViewById<Toolbar>(ViewIds.toolbarUserAccount).setNavigationOnClickListener {
            onBackButtonClick(it)
        }
    }

    /**
     * Handles the click event for the SAC button.
     *
     * @param view The view that was clicked.
     */
    private fun onSacButtonClick(view: View) {
        openSacWebsite()
        trackEvent(
            getString(R.string.analytics_abrir_sac), featureTag = "MDC"
        )
    }

    /**
     * Handles the click event for the back button.
     *
     * @param view The view that was clicked.
     */
    private fun onBackButtonClick(view: View) {
        trackEvent(
            getString(R.string.analytics_voltar), featureTag = "MDC"
        )
        navigateBackToMenu()
    }

    /**
     * Displays an error message when an error occurs during data retrieval.
     *
     * @param throwable The throwable that caused the error.
     * @param errorCode The HTTP error code.
     */
    override fun showError(throwable: Throwable?, errorCode: Int) {
        // Any error replaces both fields with placeholder text, so stale data is not left on
        // screen.
        findViewById<MaterialTextView>(ViewIds.name_usuario).text = "Usuário não identificado"
        findViewById<MaterialTextView>(ViewIds.email_usuario).text = "E-mail não identificado"
        ToastUtils.showToast(this, getString(R.string.user_account_error_http))
    }

    /**
     * Opens the SAC website in a web view if there is an internet connection.
     */
    fun openSacWebsite() {
        // Connectivity is checked before opening. With no network, only a short toast is shown and
        // no activity starts.
        val connectivityChecker = ConnectivityChecker()
        val isConnected = connectivityChecker.isNetworkAvailable(this)
        if (!isConnected) {
            Toast.makeText(
                this,
                getString(R.string.user_account_no_internet),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            val intent = Intent(this, WebViewContainerActivity::class.java)
            // The extra keys are plain strings. The receiving activity only sees them if it reads
            // the same names.
            intent.putExtra("url", sacUrl)
            intent.putExtra("Nofilters", true)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        }
    }

    override fun onResume() {
        super.onResume()
        // The view is assigned and the data refetched on every resume.
        presenter.view = this
        presenter.start()
        presenter.fetchData(interactor.apiBearerToken, interactor.oauthBearerToken)
    }

    /**
     * Displays the user's data on the screen.
     *
     * @param data The DataUser object containing user information.
     */
    override fun showUserData(data: DataUser?) {
        if (data == null) {
            findViewById<MaterialTextView>(ViewIds.name_usuario).text = "Usuário não identificado"
            findViewById<MaterialTextView>(ViewIds.email_usuario).text = "E-mail não identificado"
        } else {
            // The name is lowercased, then each space-separated word is capitalized, so "ABC DEF"
            // becomes "Abc Def". Double spaces leave empty words, so they are kept.
            val userName = data.name?.lowercase(Locale.getDefault())?.split(" ")?.joinToString(" ") { it.capitalize() }
                ?: "Usuário não identificado"
            val userEmail = data.email ?: "E-mail não identificado"
            findViewById<MaterialTextView>(ViewIds.name_usuario).text = userName
            findViewById<MaterialTextView>(ViewIds.email_usuario).text = userEmail
        }
    }

    /**
     * Handles the menu item selection.
     *
     * @param item The selected menu item.
     * @return True if the item was handled, false otherwise.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home only finishes with the slide-left animation and does not start MenuLoggedActivity,
        // unlike back press and toolbar navigation. The event still falls through to super.
        if (item.itemId == android.R.id.home) {
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Handles the back button press event.
     */
    override fun onBackPressed() {
        // Back press goes to the menu through navigateBackToMenu, not through the default back
        // behaviour.
        navigateBackToMenu()
    }
}
