/*
 * Shows the terms-of-use screen and wires its controls to TermsPresenter, which Koin injects
 * together with the PreferencesStore session. On create the activity hands itself to the presenter
 * and calls start, which may send a user coming from the splash screen straight to the logged
 * menu. Continue passes both bearer tokens and the checkbox state to the presenter, which calls
 * back through TermsView to show warnings or errors, or to navigate once the terms are saved. The
 * back arrow clears the session and returns to the not-logged menu.
 */
package com.lordetec.uol.meuappuol.ui.common.terms

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.text.setVisibleOrGone
import com.lordetec.uol.meuappuol.text.showErrorMessage
import com.lordetec.uol.meuappuol.text.showMessage
import com.lordetec.uol.meuappuol.ui.common.about.PrivacyPolicyActivity
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedActivity
import com.lordetec.uol.meuappuol.ui.logged.onboarding.OnboardingMessageActivity
import com.lordetec.uol.meuappuol.ui.notlogged.menunotlogged.MenuNotLoggedActivity
import com.lordetec.uol.meuappuol.ui.notlogged.splash.SplashActivity
import com.lordetec.uol.meuappuol.utils.ConnectivityChecker
import org.koin.android.ext.android.inject

/**
 * Screen where the user accepts the terms of use before going on.
 */

class TermsActivity : AppCompatActivity(), TermsView {

    private val presenterLazy: Lazy<TermsPresenter> = inject()
    val presenter by presenterLazy
    private val sessionLazy: Lazy<PreferencesStore> = inject()
    private val session by sessionLazy
    private val networkChecker = ConnectivityChecker()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_terms)
        trackScreen(getString(R.string.screenname_terms))
        // The view is set before start because start calls checkSplashState at once. In the other
        // order the lateinit view would be uninitialized and would throw.
        presenter.view = this
        // If this leads to navigateToMenu, the activity finishes, but the rest of onCreate still
        // runs.
        presenter.start()

        setSupportActionBar(findViewById(ViewIds.toolbarAcceptTerms))
        setupActionBar()
        setupListeners()
    }

    private fun setupListeners() {
        // Leaving from here signs the user out: the session is cleared before the not-logged menu
        // opens, and finish removes this screen from the back stack.
        findViewById<Toolbar>(ViewIds.toolbarAcceptTerms).setNavigationOnClickListener {
            session.clearSession()
            startActivity(
                org.jetbrains.anko.internals.AnkoInternals.createIntent(this, MenuNotLoggedActivity::class.java, arrayOf())
            )
            finish()
            // Called after finish so the slide animation applies to this exit.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
            trackEvent("voltar", featureTag = "MUT")
        }

        // Both links open the same PrivacyPolicyActivity. Only the page address and the toolbar
        // title extras differ.
        findViewById<LinearLayout>(ViewIds.linearLayoutPolitics).setOnClickListener {
            startActivity(
                Intent(this, PrivacyPolicyActivity::class.java)
                    .putExtra(
                        "openwebview",
                        "https://info.example/normas-de-seguranca-e-privacidade.html"
                    )
                    .putExtra("toolbar", getString(R.string.privacy_policy_name))
            )
            trackEvent("politica_de_privacidade", featureTag = "MUT")
        }

        findViewById<LinearLayout>(ViewIds.linearLayoutTerms).setOnClickListener {
            startActivity(
                Intent(this, PrivacyPolicyActivity::class.java)
                    .putExtra(
                        "openwebview",
                        "https://products.example/app/termos.html"
                    )
                    .putExtra("toolbar", getString(R.string.about_terms))
            )
            trackEvent("termos_de_uso", featureTag = "MUT")
        }

        findViewById<Button>(ViewIds.btnContinue).setOnClickListener {
            // The connectivity check runs first, so with no network nothing is tracked and no
            // request starts. Only the internet error message is shown.
            if (networkChecker.isNetworkAvailable(this)) {
                trackEvent("continuar", featureTag = "MUT")
                presenter.acceptTerms(
                    session.apiBearerToken,
                    session.oauthBearerToken,
                    findViewById<AppCompatCheckBox>(ViewIds.checkboxTerms).isChecked
                )
            } else {
                val message = getString(R.string.error_internet)
                showMessage(this, message)
            }
        }

        findViewById<AppCompatCheckBox>(ViewIds.checkboxTerms)
            .setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    if (findViewById<TextView>(ViewIds.textUserNotCheck).visibility == View.VISIBLE)
                        findViewById<TextView>(ViewIds.textUserNotCheck).visibility = View.INVISIBLE
                }
            }
    }

    private fun setupActionBar() {
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }

    override fun checkSplashState() {
        presenter.routeFromSplash(SplashActivity.fromSplash)
    }

    override fun showServerFailure() {
        val message = getString(R.string.terms_activity_server_failure)
        showErrorMessage(this, message)
    }

    override fun onTermsAccepted() {
        // The stored access count picks the destination: 0 goes to onboarding, and any other
        // value, such as 3, goes to the logged menu.
        presenter.handleResult(session.accessCount)
    }

    override fun navigateToOnboarding() {
        startActivity(
            org.jetbrains.anko.internals.AnkoInternals.createIntent(this, OnboardingMessageActivity::class.java, arrayOf())
        )
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    override fun showServerError() {
        val message = getString(R.string.terms_activity_server_error)
        showErrorMessage(this, message)
    }

    override fun showTermsWarning() {
        val textWarningView = findViewById<TextView>(ViewIds.textUserNotCheck)
        setVisibleOrGone(textWarningView, true)
    }

    override fun navigateToMenu() {
        startActivity(
            org.jetbrains.anko.internals.AnkoInternals.createIntent(this, MenuLoggedActivity::class.java, arrayOf())
        )
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }
}
