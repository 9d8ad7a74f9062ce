/*
 * Shows the bank debit options for one product and, once a bank is tapped, replaces the list with
 * a debit registration fragment. onCreate hands this activity to the injected ChooseBankPresenter,
 * inflates the layout and toolbar, and then asks the presenter to load banks for the product id
 * taken from the intent. The presenter calls back through ChooseBankView to toggle the loading
 * overlay, report errors or deliver the bank list. The presenter's subscriptions are disposed in
 * onDestroy.
 */
package com.lordetec.uol.meuappuol.ui.financial.paymentchange.paymentmethod.paymentmethodbank

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.binding.ChooseBankPaymentBinding
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.MethodsPayment.PaymentMethodsFor
import com.lordetec.uol.meuappuol.paymentchange.adapter.BankSelectAdapter
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.text.setInvisible
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.ui.financial.paymentchange.debitregister.DebitCardRegisterFragment
import org.koin.android.ext.android.inject
import kotlin.properties.Delegates

class ChooseBankPaymentActivity : AppCompatActivity(), ChooseBankView {

    private lateinit var binding: ChooseBankPaymentBinding
    val presenter: ChooseBankPresenter by inject()
    private val appSharedPreferences: PreferencesStore by inject()

    /**
     * Delegates.notNull makes any read before onCreate assigns it throw IllegalStateException; the
     * bank click callback reads it later.
     */
    private var productId: Int by Delegates.notNull()

    private fun trackEvent(action: String?) {
        trackScreen(action.orEmpty(), mapOf("category" to "MUQ"))
    }

    /**
     * Replaces whatever occupies the debit frame, so repeated calls leave a single registration
     * fragment there; both arguments go to newInstance as received.
     */
    private fun showDebitRegister(productId: Int?, checkDebitRegister: PaymentMethodsFor?) {
        val transaction = supportFragmentManager.beginTransaction()

        transaction.replace(
                R.id.frame_layout_change_to_debit,
                DebitCardRegisterFragment.newInstance(productId, checkDebitRegister)
        )
        transaction.commit()
    }

    private fun setupBankList(listBanks: List<PaymentMethodsFor>) {
        binding.rvBanksChoose.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
            false)
        // Each tap hides the list and its heading and reveals the frame before attaching the
        // fragment, so the invisible list takes no further taps.
        val bankSelectAdapter =
            BankSelectAdapter({ checkDebitRegister ->
                binding.frameLayoutChangeToDebit.setVisible()
                binding.rvBanksChoose.setInvisible()
                binding.txtSelectBank.setInvisible()
                showDebitRegister(productId, checkDebitRegister)
            })
        bankSelectAdapter.setBanks(listBanks)
        binding.rvBanksChoose.adapter = bankSelectAdapter
    }

    private fun setupToolbar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupBackNavigation()
    }

    private fun setupBackNavigation() {
        binding.toolbarPaymentMethods.setNavigationOnClickListener { onBackClicked() }
    }

    private fun onBackClicked() {
        // finish only schedules teardown, so the tracking call and exit animation still run
        // afterwards.
        finish()
        trackEvent("voltar")
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    override fun showLoading() {
        binding.viewLoadingDark.root.setInvisible()
        binding.viewLoadingDark.progressBar.setInvisible()
        binding.viewLoadingDark.tvMessageLoading.setInvisible()
    }

    override fun hideLoading() {
        binding.viewLoadingDark.root.setVisible()
        binding.viewLoadingDark.progressBar.setVisible()
        binding.viewLoadingDark.tvMessageLoading.setVisible()
        binding.viewLoadingDark.tvMessageLoading.text = ""
    }

    override fun showError() {
        Toast.makeText(
                this,
                "Error em buscar bancos, tente novamente!",
                Toast.LENGTH_SHORT
        )
            .show()
    }

    override fun showBanks(debitPayment: List<PaymentMethodsFor>) {
        setupBankList(debitPayment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before loadBanks, which calls view.hideLoading at once; the presenter's lateinit
        // view would otherwise throw.
        presenter.view = this
        binding = ChooseBankPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarPaymentMethods)

        setupToolbar()
        // Falls back to 1 when the intent carries no productId extra.
        productId = intent.getIntExtra("productId", 1)
        presenter.loadBanks(productId)
    }

    override fun onDestroy() {
        // Disposing first stops pending responses from calling back into a destroyed activity.
        presenter.dispose()
        super.onDestroy()
    }

}
