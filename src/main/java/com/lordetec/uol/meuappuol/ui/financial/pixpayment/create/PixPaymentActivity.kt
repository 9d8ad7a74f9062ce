/*
 * Screen where the user starts a Pix payment for one account and amount, both read from the
 * launching intent. A button click logs an analytics event and asks PixCreatePresenter to create
 * the Pix process. When a process id arrives through showProcessId, the activity asks the
 * presenter to check its status. A quittance result opens PixPaymentCreatedActivity and closes
 * this screen. Create and status errors both show the same OK dialog, and the two loading methods
 * differ only in their message text.
 */
package com.lordetec.uol.meuappuol.ui.financial.pixpayment.create

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.ScreenType
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.binding.ActivityPixPaymentBinding
import com.lordetec.uol.meuappuol.dialog.OkDialogFragment
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.service.RemoteConfigService
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.DebitPaymentActivity
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.created.PixPaymentCreatedActivity
import java.math.BigDecimal
import org.koin.android.ext.android.inject

class PixPaymentActivity: AppCompatActivity(), PixCreateView {

    /**
     * Koin dependencies, resolved lazily on first use through the getters below rather than at
     * construction.
     */
    private val presenterLazy: Lazy<PixCreatePresenter> = inject()
    private val serviceLazy: Lazy<RemoteConfigService> = inject()
    private val accountLazy: Lazy<PreferencesStore> = inject()

    /**
     * Stays -1 unless the "idproducts" extra is present.
     */
    private var accountId: Long = -1
    /**
     * Must be set from the "valueproducts" extra before createPix or showQuittance run, since both
     * read it.
     */
    private lateinit var chargeValue: BigDecimal
    private lateinit var bind: ActivityPixPaymentBinding

    fun getPresenter(): PixCreatePresenter = presenterLazy.value
    private fun getProductService():RemoteConfigService = serviceLazy.value
    private fun getAccount(): PreferencesStore = accountLazy.value

    private fun showCreatePixDialog() {
        val okDialog = OkDialogFragment(this)
        okDialog.show(supportFragmentManager, OkDialogFragment::class.simpleName)
    }

    /**
     * The create and recreate buttons differ only in the analytics event name; both run the same
     * creation.
     */
    private fun onCreateClick(view: View) {
        trackEvent("criar_pix", screenType = ScreenType.PIX)
        createPix()
    }

    private fun onRecreateClick(view: View) {
        trackEvent("recriar_pix", screenType = ScreenType.PIX)
        createPix()
    }

    private fun createPix() {
        // Both tokens are read from PreferencesStore on each call, so the latest stored values are
        // used.
        getPresenter().createPixProcess(getAccount().apiBearerToken, getAccount().oauthBearerToken, accountId, chargeValue)
    }

    private fun setupToolbar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun showCreateLoading() {
        // Sets the message, shows its text view, then makes the whole loading layout visible.
        bind.loadingLayout.findViewById<ConstraintLayout>(ViewIds.loading)
            .findViewById<TextView>(ViewIds.tvMessageLoading).setText(R.string.loading_criar_processo_pix)
        bind.loadingLayout.findViewById<ConstraintLayout>(ViewIds.loading)
            .findViewById<TextView>(ViewIds.tvMessageLoading).apply { visibility = View.VISIBLE }
        bind.loadingLayout.apply { visibility = View.VISIBLE }
    }

    override fun showStatusLoading() {
        bind.loadingLayout.findViewById<ConstraintLayout>(ViewIds.loading)
            .findViewById<TextView>(ViewIds.tvMessageLoading).setText(R.string.loading_verificando_processo_pix)
        bind.loadingLayout.findViewById<ConstraintLayout>(ViewIds.loading)
            .findViewById<TextView>(ViewIds.tvMessageLoading).apply { visibility = View.VISIBLE }
        bind.loadingLayout.apply { visibility = View.VISIBLE }
    }

    override fun hideLoading() {
        bind.loadingLayout.apply { visibility = View.GONE }
    }

    override fun showProcessId(processId: String) {
        // The status check uses only the API bearer token and the process id.
        getPresenter().checkPixStatus(getAccount().apiBearerToken, processId)
    }

    override fun showQuittance(quittanceId: Long, expiration: String, code: String) {
        val intent = Intent(this, PixPaymentCreatedActivity::class.java)
        intent.putExtra("param_quittance_id", quittanceId)
        intent.putExtra("param_expiration", expiration)
        intent.putExtra("param_pix_code", code)
        intent.putExtra("param_pix_value", chargeValue.toString())
        intent.putExtra("param_id_account", accountId)
        startActivity(intent)

        // finish removes this screen from the back stack, so backing out of the created screen
        // skips it.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        finish()
    }

    override fun showCreateError() {
        showCreatePixDialog()
    }

    override fun showStatusError() {
        showCreatePixDialog()
    }

    override fun onBackPressed() {
        trackEvent("voltar_pagar_pix", screenType = ScreenType.PIX)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityPixPaymentBinding.inflate(layoutInflater)
        setContentView(bind.root)
        // setSupportActionBar must come first, or supportActionBar in setupToolbar would be null.
        setSupportActionBar(bind.toolbar.toolbar)
        setupToolbar()
        bind.toolbar.titleText.setText(R.string.pix)
        bind.payWithPix.infoPixText.text = getString(
            R.string.ao_clicar_em_pagar_com_pix,
            getProductService().pixExpiredValueText
        )

        intent.extras?.getString("idproducts")?.also {
            // toLong throws NumberFormatException if the extra is not a whole number.
            accountId = it.toLong()
        }

        intent.extras?.getString("valueproducts")?.also {
            chargeValue = BigDecimal(it)
        }
        // Needs bind assigned above; the loading overlay starts hidden.
        hideLoading()
        getPresenter().attachView(this)
        getPresenter().start()

        // When the screen is opened for a retry, the form is swapped for the expired Pix layout,
        // whose button recreates the Pix.
        if (intent.getBooleanExtra("from_retry_param", false)) {
            bind.scrollView.visibility = View.GONE
            bind.pixExpiredLayout.visibility = View.VISIBLE
        }

        bind.payWithPix.buttonPayPix.setOnClickListener { onCreateClick(it) }
        bind.pixExpired.generateNewPixButton.setOnClickListener { onRecreateClick(it) }

        trackScreen(getString(R.string.metric_screen_pix))
    }

    override fun onDestroy() {
        // Tells the presenter to cancel before the activity is torn down.
        getPresenter().cancel()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCloseRequested() {
        trackEvent("voltar_contas", screenType = ScreenType.PIX)

        val intent = Intent(this, DebitPaymentActivity::class.java)
        // Clearing the task makes DebitPaymentActivity the only screen left, so back will not
        // return here.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
}
