/*
 * Shows the virtual-store home screen. It implements VirtuolHomeView by toggling four areas of the
 * binding (progress bar, empty-stores layout, home layout with the store list, and error layout)
 * and by navigating through generated directions. onViewCreated hands the presenter its lifecycle
 * and view, optionally opens the debts dialog, sets up the recycler and buttons, and calls
 * presenter.start() last. Store rows arrive one at a time through openStore, and tapping a row
 * sends that store back to the presenter's updateStoreDomain.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Store
import com.lordetec.uol.meuappuol.binding.HomeStoresBinding as FragmentHomeVirtuolBinding
import com.lordetec.uol.meuappuol.text.applyLayoutAnimation
import com.lordetec.uol.meuappuol.text.setInvisible as invisible
import com.lordetec.uol.meuappuol.text.setVisible as visible
import com.lordetec.uol.meuappuol.ui.logged.detailsproducts.DebtsDialogFragment
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.home.storelist.StoresAdapter
import com.lordetec.uol.meuappuol.utils.fragmentViewBinding as viewBinding
import org.koin.android.ext.android.inject

class VirtuolHomeFragment : Fragment(R.layout.fragment_home_virtuol), VirtuolHomeView {

    /**
     * Presenter for the home screen
     */
    val presenter: HomeStorePresenter by inject()

    /**
     * The binding for the home screen
     */
    private val binding by viewBinding(FragmentHomeVirtuolBinding::bind)

    /**
     * The adapter to show the store list
     */
    private val adapter by lazy {
        // Lazy, so requireContext() runs only on first access, after the fragment is attached. Row
        // taps call clickListener.
        StoresAdapter(requireContext(), ::clickListener)
    }

    /**
     * The navigation arguments of this screen
     */
    private val viewModel by navArgs<VirtuolHomeFragmentArgs>()

    fun trackScreen(screenName: String) {
        requireActivity().trackScreen(screenName)
    }

    private fun trackEvent(eventName: String, category: String) {
        requireActivity().trackEvent(eventName, contentType = category)
    }

    private fun trackEvent(eventName: String) {
        // Every single-argument event is logged under the fixed category "MULV".
        trackEvent(eventName, "MULV")
    }

    private fun clickListener(store: Store) {
        trackEvent(getString(R.string.loja_virtuol_ver_detalhes))
        // The presenter either routes to the domain instructions (when there is no domain) or
        // checks the store's configuration status.
        presenter.updateStoreDomain(store.id, store.domain)
    }

    private fun navigate(navigation: NavDirections) {
        findNavController().navigate(navigation)
    }

    override fun showProgress() {
        // Shows the empty-stores layout and hides the list and error layouts; the presenter calls
        // this when no store passes its status filter.
        binding.emptyStores.root.visible()
        binding.homeLayout.invisible()
        binding.requestError.root.invisible()
    }

    override fun showStores() {
        // Only reveals the progress bar; the presenter calls this as each request subscribes.
        binding.progressBar.visible()
    }

    override fun hideProgress() {
        binding.progressBar.invisible()
    }

    override fun showEmptyState() {
        trackEvent("home_to_instructions")
        navigate(VirtuolHomeFragmentDirections.actionToVirtuolInstructionHomeFragment())
    }

    override fun navigateToDomainInstructions() {
        binding.homeLayout.invisible()
        // Shows the error layout, whose back button finishes the activity.
        binding.requestError.root.visible()
    }

    override fun navigateToInstructions() {
        trackEvent("home_to_domains_instruction")
        navigate(VirtuolHomeFragmentDirections.actionToEmptyDomainInstructionFragment())
    }

    override fun openStore(store: Store) {
        binding.emptyStores.root.invisible()
        binding.requestError.root.invisible()
        // Each call hides the empty and error layouts again and appends one row, so the list grows
        // as domain responses arrive.
        binding.homeLayout.visible()
        adapter.addStore(store)
    }

    override fun showInvalidCredentials() {
        trackEvent("home_to_login")
        navigate(VirtuolHomeFragmentDirections.actionToVirtuolLoginFragment(true))
    }

    override fun navigateToLogin() {
        navigate(VirtuolHomeFragmentDirections.actionToVirtuolLoggedBaseActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears every row with the view; the next view's presenter.start() brings them back
        // through openStore().
        adapter.clearStores()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreen(getString(R.string.screen_loja_virtuol_home))

        // Both must be set before presenter.start(), which reads lifecycle and whose callbacks use
        // view.
        presenter.lifecycle = lifecycle
        presenter.view = this

        // Status "P" opens the debts dialog
        when (viewModel.status.isNotBlank() && viewModel.status == "P") {
            true -> {
                val fragmentManager = activity?.supportFragmentManager
                val debtsFragment = DebtsDialogFragment.newInstance()
                debtsFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog)
                // The dialog goes on the activity's fragment manager and is skipped when the
                // fragment has no activity.
                fragmentManager?.let {
                    debtsFragment.show(it, DebtsDialogFragment::class.java.simpleName)
                }
            }
            false -> {
            }
        }

        binding.storesRecycler.let {
            it.applyLayoutAnimation()
            // A vertical, non-reversed list. The adapter is attached before the presenter can call
            // openStore.
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            it.adapter = adapter
        }

        binding.requestError.root.findViewById<Button>(ViewIds.btn_back_home).setOnClickListener {
            // Leaving closes the whole hosting activity with a slide-right transition.
            activity?.finish()
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        }
        binding.emptyStores.root.findViewById<Button>(R.id.btn_see_tutorial_empty_stores).setOnClickListener {
            trackEvent(getString(R.string.loja_virtuol_tutorial_criar_loja))
            // Opens the tutorial page in whichever app handles ACTION_VIEW for that URL.
            Intent(Intent.ACTION_VIEW).also { intent ->
                intent.data = Uri.parse("https://faq.hosting.example/content/first-steps-to-build-my-store")
                startActivity(intent)
            }
        }

        // Runs last, so the views and adapter that its callbacks update are already set up.
        presenter.start()
    }
}
