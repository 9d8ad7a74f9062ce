/*
 * Shows a Pix charge that has been created: it reads the quittance id, Pix code, expiry and amount
 * from the launching intent, runs a visible countdown to expiry and lets the user copy the code.
 * It attaches itself to the injected presenter, which checks the payment status and calls back
 * through the view methods to show loading, a success dialog, an error dialog or a delayed retry.
 * The countdown's callback stops the presenter and reopens the Pix creation screen for a new code.
 * The dialog callbacks lead to the home menu, the bills screen or back to Pix creation, and
 * onDestroy clears the handler, the polling and the countdown.
 */
package com.lordetec.uol.meuappuol.ui.financial.pixpayment.created

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.ScreenType
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.binding.ActivityPixGeneratedBinding
import com.lordetec.uol.meuappuol.dialog.ConfirmBackDialogFragment
import com.lordetec.uol.meuappuol.dialog.PixInfoDialogFragment
import com.lordetec.uol.meuappuol.service.RemoteConfigService
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.DebitPaymentActivity
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.create.PixPaymentActivity
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedActivity
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.koin.android.ext.android.inject
import timber.log.Timber

class PixPaymentCreatedActivity : AppCompatActivity(),
    PixPaymentCreatedView {

    /**
     * Fixed pt-BR locale used for the currency formatter and for the date shown in the success
     * dialog.
     */
    private val locale = Locale("pt", "BR")
    private val handler: Handler by inject()
    private val paymentService: RemoteConfigService by inject()
    private val userService: PreferencesStore by inject()
    val presenter : PixPaymentCreatedPresenter by inject()
    /**
     * The expiry string carries no zone offset, so it is read in the device's default time zone.
     */
    private val expirationFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    /**
     * Keeps the activity's creation time when the expiry is missing or unparsable, which makes the
     * remaining time negative in showPixData and so clamped to one second.
     */
    private var expirationDate: Date = Date()
    /**
     * Stay -1 until showPixData stores the quittance id and onCreate stores the account id from
     * the extras.
     */
    private var quittanceId: Long = -1
    private var accountId: Long = -1

    private lateinit var bind: ActivityPixGeneratedBinding
    private lateinit var code: String
    private lateinit var textViewDatePattern: SimpleDateFormat
    private lateinit var chargeValue: BigDecimal
    /**
     * Null until a Pix code is present; cancelCountdown does nothing while it is null.
     */
    private var countdownTimer: CountdownTextTimer? = null

    /**
     * Called from onCreate before chargeValue and accountId are assigned, so it must not read
     * them. An empty code means the code is not ready yet, so the status is asked for at once and
     * neither timer is started.
     */
    override fun showPixData(quittanceId: Long, code: String?, expiration: String?) {
        this.quittanceId = quittanceId
        this.code = code ?: ""

        if (expiration != null && expiration.isNotEmpty()) {
            try {
                expirationDate = expirationFormat.parse(expiration) ?: Date()
            } catch (e: Throwable) {
                Timber.log(Log.ERROR, "Erro ao converter pix expiration[${expiration}]")
            }
        }

        if (this.code.isEmpty()) {
            Timber.log(Log.WARN, "Pix code missing wait async pix data")
            presenter.checkPixStatus(userService.apiBearerToken, quittanceId)
        }
        else {
            // Milliseconds left until expiry: an expiry of 10:05:00 read at 10:00:00 gives 300000.
            // An expiry already passed gives a negative value, replaced by 1000 so the check and
            // the countdown still fire almost at once.
            var expirationTime = (expirationDate.time - Date().time)
            if (expirationTime < 0) expirationTime = 1000
            Timber.log(Log.INFO, "Setting timer check status")
            presenter.schedulePixStatusCheck(userService.apiBearerToken, quittanceId, expirationTime)

            Timber.log(Log.INFO, "Setting timer view")
            startCountdown(expirationTime)
        }
    }

    private fun cancelCountdown() {
        countdownTimer?.cancel()
    }

    /**
     * The trailing lambda is the callback handed to CountdownTextTimer; it opens the retry flow.
     */
    private fun startCountdown(timeInMillis: Long) {
        countdownTimer =
            CountdownTextTimer(
                timeInMillis,
                bind.pixGenerated.countDownText
            ) {
                navigateToPixRetry()
            }.also {
                it.start()
            }
    }

    /**
     * Stops the countdown first so its callback cannot open the retry screen behind the dialog.
     * The dialog cannot be dismissed, so the user has to pick one of its actions, and this
     * activity is passed to it as listener.
     */
    override fun showPixErrorDialog() {
        cancelCountdown()
        val dialog = ConfirmBackDialogFragment(this)
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, ConfirmBackDialogFragment::class.java.simpleName)
    }

    /**
     * Posts another status check 10 seconds later on the injected handler; onDestroy drops it if
     * the screen closes first.
     */
    override fun retryStatusCheck() {
        handler.postDelayed({
            checkPixStatusDelayed()
        }, 10_000L)
    }

    /**
     * Payment confirmed: the countdown stops and a dialog that cannot be dismissed shows today's
     * date in the resource pattern and the charged amount.
     */
    override fun showPixGenerated() {
        cancelCountdown()
        val dueDate = textViewDatePattern.format(Date())
        val decimalFormat = NumberFormat.getCurrencyInstance(locale) as DecimalFormat
        // The symbols come from the device's default locale with the pt-BR currency put back, so
        // the amount keeps Brazilian currency while the grouping and decimal marks follow the
        // device.
        val symbols = DecimalFormat().decimalFormatSymbols
        symbols.currency = decimalFormat.currency

        decimalFormat.decimalFormatSymbols = symbols
        val value = getString(R.string.pix_value, decimalFormat.format(chargeValue.toDouble()))

        val dialog = PixInfoDialogFragment(this, dueDate, value)
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, PixInfoDialogFragment::class.simpleName)
    }

    override fun onPrimaryAction() {
        trackEvent("voltar_inicio", screenType = ScreenType.PIX)

        val intent = Intent(this, MenuLoggedActivity::class.java)
        // Clearing the task means Back cannot return to this Pix screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /**
     * Reopens Pix creation with the same account and amount as strings; NO_HISTORY keeps that
     * screen off the back stack once the user leaves it.
     */
    override fun onConfirm() {
        trackEvent("voltar_pagar_pix", screenType = ScreenType.PIX)

        val intent = Intent(this, PixPaymentActivity::class.java)
        intent.putExtra("idproducts", accountId.toString())
        intent.putExtra("valueproducts", chargeValue.toString())
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        startActivity(intent)
    }

    override fun onCloseRequested() {
        trackEvent("voltar_contas", screenType = ScreenType.PIX)

        val intent = Intent(this, DebitPaymentActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    override fun showLoading() {
        bind.loadingLayout.findViewById<TextView>(ViewIds.tvMessageLoading).setText(R.string.loading_carregando_dados_pix)
        bind.loadingLayout.findViewById<TextView>(ViewIds.tvMessageLoading).visibility = View.VISIBLE
        bind.loadingLayout.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        bind.loadingLayout.visibility = View.GONE
    }

    private fun setupToolbar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun checkPixStatusDelayed() {
        presenter.checkPixStatus(userService.apiBearerToken, quittanceId)
    }

    /**
     * Polling stops first so no status result arrives after the user has moved on.
     * from_retry_param is set to true alongside the account and amount.
     */
    fun navigateToPixRetry() {
        presenter.stopChecking()
        trackEvent("pix_expirado", screenType = ScreenType.PIX)

        val intent = Intent(this, PixPaymentActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.putExtra("from_retry_param", true)
        intent.putExtra("idproducts", accountId.toString())
        intent.putExtra("valueproducts", this.chargeValue.toString())
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityPixGeneratedBinding.inflate(layoutInflater)
        setContentView(bind.root)

        setSupportActionBar(bind.toolbar.toolbar)
        setupToolbar()

        bind.toolbar.titleText.setText(R.string.pix)
        bind.pixGenerated.infoPixText.text = getString(R.string.caso_seja_necessario_alterar_o_meio_de_pagamento, paymentService.pixExpiredValueText)
        textViewDatePattern = SimpleDateFormat(getString(R.string.formato_data_pix_sucesso), locale)

        // Attached and started before the extras are read, because showPixData may call the
        // presenter right away.
        presenter.attachView(this)
        presenter.start()

        val extras = intent.extras
        // Without extras nothing is shown, no countdown runs and no status check starts.
        extras?.let {
            this.showPixData(it.getLong("param_quittance_id"), it.getString("param_pix_code"), it.getString("param_expiration"))
            // A missing amount becomes -1, which then shows up in the success dialog and in the
            // extras sent to PixPaymentActivity.
            this.chargeValue = it.getString("param_pix_value")?.let { BigDecimal(it) } ?: BigDecimal(-1.0)
            this.accountId = it.getLong("param_id_account")
        }

        bind.pixGenerated.copyPixButton.setOnClickListener { onCopyButtonClick(it) }

        trackScreen(this.getString(R.string.metric_screen_pix))
    }

    private fun onCopyButtonClick(view: View) {
        bind.pixGenerated.copiedCodeImage.visibility = View.VISIBLE
        copyPixToClipboard()
    }

    /**
     * The as? cast turns a missing clipboard service into a silent no-op.
     */
    private fun copyPixToClipboard() {
        trackEvent("copiar_pix", screenType = ScreenType.PIX)
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboardManager?.setPrimaryClip(ClipData.newPlainText("pix", code))
    }

    /**
     * Removes every pending callback and message on the injected handler, including the 10-second
     * retry, then stops the polling and the countdown before teardown.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        presenter.stopChecking()
        cancelCountdown()
        super.onDestroy()
    }
}
