/*
 * Shows the help screen, or a chat-online variant of it when started with the isChat extra set.
 * Two collapsible panels, PF and PJ, work as an accordion: opening one closes the other, and the
 * buttons each one reveals depend on isChat. Each option button checks connectivity, then passes
 * an option key to the injected HelpPresenter. As the HelpView, the activity opens URLs in
 * WebViewContainerActivity. The contact button label comes from RemoteConfigService.
 */
package com.lordetec.uol.meuappuol.ui.common.help

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.logEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.service.RemoteConfigService
import com.lordetec.uol.meuappuol.ui.common.webviewcontainer.WebViewContainerActivity
import com.lordetec.uol.meuappuol.utils.ConnectivityChecker

import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.inject

class HelpActivity : AppCompatActivity(), HelpView {

    val presenter: HelpPresenter by inject()
    private val service: RemoteConfigService by inject()

    /**
     * Set once in onCreate from the launching intent, then read by setupToolbar and both toggle
     * methods.
     */
    private var isChat = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)

        // The label is uppercased in code, so the remote value may arrive in any case. toUpperCase
        // follows the device's default locale.
        val chatButtonText = service.contactUsText.toUpperCase()
        findViewById<Button>(ViewIds.btn_contact_us).text = chatButtonText

        presenter.view = this



        // The activity needs extras. Starting it without any makes requireNotNull throw
        // IllegalArgumentException, and onCreate fails.
        val bundle = requireNotNull(intent?.extras)
        // A missing isChat key falls back to false, which selects the help variant.
        isChat = bundle.getBoolean("isChat", false)

        if (isChat) {
            trackScreen(getString(R.string.screenname_chat_online))
        } else {
            trackScreen(getString(R.string.screenname_ajuda))
        }

        // setupToolbar runs after isChat is read because it picks the title from it; calling it
        // earlier would always show the help title.
        setupToolbar()
        setupClickListeners()
    }

    /**
     * Panel headers only toggle panels. The five option buttons each pass an option key, and all
     * of them except the contact button also log an event.
     */
    private fun setupClickListeners() {
        findViewById<LinearLayout>(ViewIds.exibir_btn_pf).setOnClickListener {
            togglePfMenu()
        }
        findViewById<LinearLayout>(ViewIds.exibir_btn_pj).setOnClickListener {
            togglePjMenu()
        }
        findViewById<Button>(ViewIds.btn_uoly_pf).setOnClickListener {
            openChatOption("UolyPF")
            trackEvent("uoly_pf")
        }

        findViewById<Button>(ViewIds.btn_uoly_pj).setOnClickListener {
            openChatOption("UolyPJ")
            trackEvent("uoly_pj")
        }

        findViewById<Button>(ViewIds.btn_perguntas).setOnClickListener {
            openChatOption("pergPF")
            trackEvent("perguntas_freq_pf")
        }

        findViewById<Button>(ViewIds.btn_perguntas_pj).setOnClickListener {
            openChatOption("pergPJ")
            trackEvent("perguntas_freq_pj")
        }

        findViewById<Button>(ViewIds.btn_contact_us).setOnClickListener {
            openChatOption("contactPF")
        }

    }

    private fun trackEvent(event: String) {
        logEvent(event, category = "MAL")
    }

    /**
     * The hardware back key logs voltar_fisico, while the toolbar arrow logs voltar_toolbar. Both
     * close with the same slide animation.
     */
    override fun onBackPressed() {
        closeScreen()
        trackEvent("voltar_fisico")
    }

    private fun closeScreen() {
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    /**
     * The PF panel is collapsed first, so at most one panel is open. Example: with PF open and PJ
     * closed, tapping the PJ header hides PF with a down arrow, then shows PJ with an up arrow. A
     * second tap hides PJ again.
     */
    private fun togglePjMenu() {
        if (findViewById<LinearLayout>(ViewIds.botao_pf).visibility != View.GONE) {
            findViewById<LinearLayout>(ViewIds.botao_pf).visibility = View.GONE
            findViewById<ImageView>(ViewIds.image_pf).setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
        }

        if (findViewById<LinearLayout>(ViewIds.botao_pj).visibility != View.GONE) {
            findViewById<LinearLayout>(ViewIds.botao_pj).visibility = View.GONE
            findViewById<ImageView>(ViewIds.image_pj).setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
        } else {
            findViewById<LinearLayout>(ViewIds.botao_pj).visibility = View.VISIBLE
            findViewById<ImageView>(ViewIds.image_pj).setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp)

            // Button visibility is set only when the panel opens: btn_uoly_pj in chat mode,
            // btn_perguntas_pj otherwise.
            if (isChat) {
                findViewById<Button>(ViewIds.btn_perguntas_pj).visibility = View.GONE
                findViewById<Button>(ViewIds.btn_uoly_pj).visibility = View.VISIBLE
            } else {
                findViewById<Button>(ViewIds.btn_perguntas_pj).visibility = View.VISIBLE
                findViewById<Button>(ViewIds.btn_uoly_pj).visibility = View.GONE
            }
        }
    }

    /**
     * Mirrors togglePjMenu with the panels swapped, and the PF panel also controls btn_contact_us.
     */
    private fun togglePfMenu() {

        if (findViewById<LinearLayout>(ViewIds.botao_pj).visibility != View.GONE) {
            findViewById<LinearLayout>(ViewIds.botao_pj).visibility = View.GONE
            findViewById<ImageView>(ViewIds.image_pj).setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
        }

        if (findViewById<LinearLayout>(ViewIds.botao_pf).visibility != View.GONE) {
            findViewById<LinearLayout>(ViewIds.botao_pf).visibility = View.GONE
            findViewById<ImageView>(ViewIds.image_pf).setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
        } else {
            findViewById<LinearLayout>(ViewIds.botao_pf).visibility = View.VISIBLE
            findViewById<ImageView>(ViewIds.image_pf).setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp)

            // In chat mode only btn_uoly_pf is shown. Otherwise btn_contact_us and btn_perguntas
            // are shown, and btn_uoly_pf is hidden.
            if (isChat) {
                findViewById<Button>(ViewIds.btn_contact_us).visibility = View.GONE
                findViewById<Button>(ViewIds.btn_perguntas).visibility = View.GONE
                findViewById<Button>(ViewIds.btn_uoly_pf).visibility = View.VISIBLE
            } else {
                findViewById<Button>(ViewIds.btn_contact_us).visibility = View.VISIBLE
                findViewById<Button>(ViewIds.btn_perguntas).visibility = View.VISIBLE
                findViewById<Button>(ViewIds.btn_uoly_pf).visibility = View.GONE
            }
        }

    }



    private fun setupToolbar() {
        setSupportActionBar(findViewById(ViewIds.toolbar_base))
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(ViewIds.text_toolbar_base).text =
            if (isChat)
                "Chat Online"
            else
                "Ajuda"

        findViewById<Toolbar>(ViewIds.toolbar_base).setNavigationOnClickListener {
            closeScreen()
            trackEvent("voltar_toolbar")
        }
    }

    /**
     * Connectivity is checked on each tap. Without it the user sees the error toast, and the
     * presenter is never called. The option key, such as UolyPF, goes to presenter.openUrl
     * unchanged.
     */
    private fun openChatOption(url: String) {
        if (!hasInternetConnection()) {
            Toast.makeText(this, getString(R.string.error_internet), Toast.LENGTH_SHORT).show()
            return
        }

        presenter.openUrl(url)
    }

    /**
     * Builds a new ConnectivityChecker on every call instead of keeping one in a field.
     */
    private fun hasInternetConnection(): Boolean =
        ConnectivityChecker().isNetworkAvailable(this)

    /**
     * Starts WebViewContainerActivity with the URL under the url extra and Nofilters set to true.
     * This activity is not finished, so it stays beneath the new one.
     */
    override fun openWebView(url: String) {
        startActivity(
            intentFor<WebViewContainerActivity>()
                .putExtra("url", url)
                .putExtra("Nofilters", true)
        )
    }
}
