/*
 * Shows a screen of free apps that the user can open or look up in the store, with a description
 * that changes with login state. The activity makes itself the view of an injected
 * FreeAppPresenter. Each row click reads connectivity at that moment and passes it to a presenter
 * method, which calls back openApp with a fixed package id. On start, the presenter asks for the
 * token through loadToken and answers with showLoggedText or showUnloggedText. The hardware back
 * key and the toolbar arrow both close the screen through closeScreen.
 */
package com.lordetec.uol.meuappuol.ui.common.freeapp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.text.loadImage
import com.lordetec.uol.meuappuol.analytics.logEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.utils.ConnectivityChecker

import org.koin.android.ext.android.inject

class FreeAppActivity : AppCompatActivity(), FreeAppView {

    val presenter: FreeAppPresenter by inject()
    private var networkUtils = ConnectivityChecker()

    private val tokenStorage: PreferencesStore by inject()


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apps_free)

        // Must run before presenter.start(), because start calls view.loadToken() on a lateinit
        // property that would throw if it were still unassigned.
        presenter.view = this

        trackScreen(getString(R.string.screenname_apps_gratuitos))
        loadIcons()
        // Leads through loadToken and updateLoginState to one of the text setters, so the
        // description is set before onCreate returns.
        presenter.start()

        //Support ActionBar
        setSupportActionBar(findViewById(ViewIds.toolbar_base))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(ViewIds.text_toolbar_base).text = "Aplicativos Nimbo"

        // Back (view - toolbar)
        findViewById<Toolbar>(ViewIds.toolbar_base).setNavigationOnClickListener {
            closeScreen()
            trackEvent("voltar_toolbar")
        }
        //Noticias
        findViewById<LinearLayout>(ViewIds.layout_uol_noticias).setOnClickListener { _ ->
            val hasConnection = networkUtils.isNetworkAvailable(this)
            // Connectivity is sampled on each click rather than once in onCreate, so a connection
            // lost after the screen opened is still caught.
            presenter.openNoticiasApp(hasConnection)
            trackEvent("uol_noticias")
        }
        // Bate-papo
        findViewById<LinearLayout>(ViewIds.layout_uol_batepapo).setOnClickListener { _ ->
            val hasConnection = networkUtils.isNetworkAvailable(this)
            presenter.openBatePapoApp(hasConnection)
            trackEvent("uol_bate_papo")
        }
        //Cotações
        findViewById<LinearLayout>(ViewIds.layout_uol_cotacoes).setOnClickListener { _ ->
            val hasConnection = networkUtils.isNetworkAvailable(this)
            presenter.openCotacoesApp(hasConnection)
            trackEvent("uol_cotacoes")
        }
        // Placar
        findViewById<LinearLayout>(ViewIds.layout_uol_placar).setOnClickListener { _ ->
            val hasConnection = networkUtils.isNetworkAvailable(this)
            presenter.openPlacarApp(hasConnection)
            trackEvent("uol_placar")
        }
    }

    private fun trackEvent(event: String) {
        logEvent(event, category = "MAP")
    }

    /**
     * Replaces the default back handling without calling super, so the hardware back key also gets
     * the slide animation in closeScreen.
     */
    override fun onBackPressed() {
        closeScreen()
    }

    private fun closeScreen() {
        finish()
        // Called right after finish so that the exit uses these slide animations instead of the
        // default transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }


    /**
     * Loads rounded icons into three of the row images. If getDrawable returns null for a
     * resource, that image keeps whatever the layout gives it. Each call passes the icon, two 64
     * values and the shared ic_bola_uol drawable to the loadImage extension.
     */
    private fun loadIcons() {

        ContextCompat.getDrawable(this@FreeAppActivity, R.drawable.ic_noticias_apps_rounded)?.let {
            findViewById<ImageView>(ViewIds.image_view_uol_noticias).loadImage(
                it,
                64,
                64,
                ContextCompat.getDrawable(this@FreeAppActivity, R.drawable.ic_bola_uol)
            )
        }

        ContextCompat.getDrawable(this@FreeAppActivity, R.drawable.ic_cotacoes_apps_icon_rounded)?.let {
            findViewById<ImageView>(ViewIds.image_view_uol_cotacoes).loadImage(
                it,
                64,
                64,
                ContextCompat.getDrawable(this@FreeAppActivity, R.drawable.ic_bola_uol)
            )
        }

        ContextCompat.getDrawable(this@FreeAppActivity, R.drawable.ic_placar_apps_icon_rounded)?.let {
            findViewById<ImageView>(ViewIds.image_view_uol_placar).loadImage(
                it,
                64,
                64,
                ContextCompat.getDrawable(this@FreeAppActivity, R.drawable.ic_bola_uol)
            )
        }
    }

    /**
     * Callback from presenter.start(). It hands the stored bearer token back so the presenter can
     * choose the description text.
     */
    override fun loadToken() {
        presenter.updateLoginState(tokenStorage.oauthBearerToken)
    }

    /**
     * Connectivity gates every outcome. With hasConnection true, an installed package opens
     * through its launch intent and a missing one opens its store details page. False or null
     * shows the connection toast, even when the app is installed. Example: hasConnection = null
     * takes the else branch, and only the toast appears.
     */
    override fun openApp(id: String, hasConnection: Boolean?) {
        // Null when the package is not installed or has no launcher activity, which selects the
        // store fallback below.
        val intent = packageManager?.getLaunchIntentForPackage(id)

        if (hasConnection != null && hasConnection) {
            if (intent != null) {
                startActivity(intent)
            } else {
                // If no installed app handles the market: scheme, startActivity throws
                // ActivityNotFoundException.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$id")
                    )
                )
            }
        } else {
            Toast.makeText(this, getString(R.string.internet_connection), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Both setters write to the same text_description view, so the presenter's latest call decides
     * the shown text.
     */
    override fun showUnloggedText() {
        findViewById<TextView>(ViewIds.text_description).text =
            resources.getString(R.string.apps_free_uol_unlogged)
    }

    override fun showLoggedText() {
        findViewById<TextView>(ViewIds.text_description).text =
            resources.getString(R.string.apps_free_uol_logged)
    }
}
