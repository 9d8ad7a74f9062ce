/*
 * Shows the account menu screen and routes each card tap to a financial or account screen.
 * onCreateView inflates the layout, then onViewCreated wires the card listeners and logs a screen
 * view. Each card first checks the network with the shared connectivity checker. When offline it
 * shows an error toast and stays put. When online it logs an analytics event, opens the target
 * activity with single-top and clear-top flags, and plays a slide animation.
 */
package com.lordetec.uol.meuappuol.ui.logged.myaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.card.MaterialCardView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.text.toastError
import com.lordetec.uol.meuappuol.ui.financial.accountstatement.AccountStatementActivity
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.DebitPaymentActivity
import com.lordetec.uol.meuappuol.ui.financial.payment.PaymentActivity
import com.lordetec.uol.meuappuol.ui.financial.paymentchange.home.PaymentChangeActivity
import com.lordetec.uol.meuappuol.ui.logged.accountdata.AccountDataActivity
import com.lordetec.uol.meuappuol.utils.ConnectivityChecker
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.singleTop
import org.koin.android.ext.android.inject

class MyAccountFragment : Fragment() {

    private val preferencesStore: PreferencesStore by inject()
    /**
     * A single checker instance built with the fragment; every card handler and openAccountData
     * use it to decide between the toast and navigation.
     */
    val connectionChecker: ConnectivityChecker = ConnectivityChecker()

    // Logs an analytics event under the "MMC" category
    private fun trackEvent(eventName: String) {
        requireContext().trackEvent(eventName, featureTag = "MMC")
    }

    /**
     * Needs the inflated view, so it is called from onViewCreated; if view were null the non-null
     * cast would throw. All four network cards follow the same check, track, start and animate
     * order.
     */
    private fun setupCardClicks() {
        (view?.findViewById<View>(ViewIds.dados_conta) as MaterialCardView).setOnClickListener {
            openAccountData()
            // This card delegates the connectivity check to openAccountData, so its event is
            // logged after that call even when the toast path was taken.
            trackEvent(getString(R.string.analytics_account_data))
        }
        (view?.findViewById<View>(ViewIds.payment_ticket) as MaterialCardView).setOnClickListener {
            if (!connectionChecker.isNetworkAvailable(context)) {
                requireContext().toastError(getString(R.string.error_connection_account))
            } else {
                trackEvent(getString(R.string.analytics_segunda_via))
                // With singleTop and clearTop, an existing instance of the target in the task is
                // brought forward and activities above it are cleared, rather than a duplicate
                // being stacked.
                startActivity(requireActivity().intentFor<PaymentActivity>().singleTop().clearTop())
                // overridePendingTransition applies to the transition just requested, so it must
                // come right after startActivity.
                activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
            }
        }
        (view?.findViewById<View>(ViewIds.ll_debtPayment) as MaterialCardView).setOnClickListener {
            if (!connectionChecker.isNetworkAvailable(context)) {
                requireContext().toastError(getString(R.string.error_connection_account))
            } else {
                trackEvent(getString(R.string.analytics_fatura_vencida))
                startActivity(requireActivity().intentFor<DebitPaymentActivity>().singleTop().clearTop())
                activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
            }
        }
        (view?.findViewById<View>(ViewIds.ll_statement) as MaterialCardView).setOnClickListener {
            if (!connectionChecker.isNetworkAvailable(context)) {
                requireContext().toastError(getString(R.string.error_connection_account))
            } else {
                trackEvent(getString(R.string.analytics_extrato))
                startActivity(requireActivity().intentFor<AccountStatementActivity>().singleTop().clearTop())
                activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
            }
        }
        (view?.findViewById<View>(ViewIds.ll_changePayment) as MaterialCardView).setOnClickListener {
            if (!connectionChecker.isNetworkAvailable(context)) {
                requireContext().toastError(getString(R.string.error_connection_account))
            } else {
                trackEvent(getString(R.string.analytics_change_payment))
                startActivity(requireActivity().intentFor<PaymentChangeActivity>().singleTop().clearTop())
                activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
            }
        }
    }

    /**
     * Public so it can be triggered from outside the card listener; the early return keeps
     * navigation from happening while offline.
     */
    fun openAccountData() {
        if (!connectionChecker.isNetworkAvailable(context)) {
            requireContext().toastError(getString(R.string.error_connection_account))
            return
        }
        startActivity(requireActivity().intentFor<AccountDataActivity>().singleTop().clearTop())
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view; container
     * only supplies layout parameters.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_user_data, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupCardClicks()
        // Runs after the listeners are set, once per view creation, so recreating the view logs
        // the screen again.
        requireActivity().trackScreen(getString(R.string.screenname_conta))
    }
}
