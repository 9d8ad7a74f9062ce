/*
 * Shows a store's details: its plan, the PagSeguro payment account status and e-mail, its domains,
 * and the other stores saved in a JSON cache. The fragment hands its lifecycle and itself to an
 * injected presenter, then starts that presenter on every resume and on retry. The overridden
 * VirtuolDetailsView methods are how results reach the screen: loading, details, errors,
 * navigation to login or instruction screens, and cached stores. Tapping a cached store asks the
 * presenter to switch stores, and showDomainsLoaded fades the root layout while the presenter
 * starts again. Tapping a domain opens it in WebViewContainerActivity.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.android.material.color.MaterialColors
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.binding.DetailsBinding
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Store
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.text.applyLayoutAnimation
import com.lordetec.uol.meuappuol.text.setInvisible
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.text.setVisibleOrGone
import com.lordetec.uol.meuappuol.ui.common.webviewcontainer.WebViewContainerActivity
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.home.storelist.StoresAdapter
import com.lordetec.uol.meuappuol.utils.fragmentViewBinding
import org.jetbrains.anko.textColor
import org.koin.android.ext.android.inject

class VirtuolDetailsFragment : Fragment(R.layout.fragment_virtuol_details), VirtuolDetailsView {

    private val binding by fragmentViewBinding(DetailsBinding::bind)
    val presenter: VirtuolDetailsPresenter by inject()
    /**
     * Lazy because requireContext only works once the fragment is attached; the first access is in
     * onViewCreated.
     */
    private val domainsAdapter by lazy { DomainAdapter(requireContext(), ::clickListenerDomain) }
    private val storesAdapter by lazy { StoresAdapter(requireContext(), ::storeClickListener) }
    private val sessionManager: PreferencesStore by inject()
    /**
     * Keeps the status text's theme color so an ACTIVE account can restore it after
     * showPagSeguroNotIntegrated has painted it with the error color.
     */
    private var pagSeguroStatusDefaultColor = 0

    /**
     * Starts the presenter on every resume, so coming back from the web view or a navigated screen
     * reloads the data.
     */
    override fun onResume() {
        super.onResume()
        presenter.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logScreenName(getString(R.string.screen_loja_virtuol_details))
        super.onViewCreated(view, savedInstanceState)

        // The presenter gets its lifecycle and view here, before onResume first calls
        // presenter.start.
        lifecycle.let {
            presenter.lifecycle = it
            presenter.view = this
        }

        with(binding) {
            storeDomainsRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            storeDomainsRecycler.adapter = domainsAdapter

            cacheStoresRecycler.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = storesAdapter
                applyLayoutAnimation()
            }
        }

        // The error view's back button is reused as a retry button; it is relabelled in
        // showDetailsError.
        binding.requestErrorView.backButton.setOnClickListener(::onRetryClicked)
        // Read before any status update changes the color, so it holds the layout's own color.
        pagSeguroStatusDefaultColor = binding.pagSeguroStatusText.currentTextColor
    }

    override fun showLoading() = binding.progressBar.setVisible()

    override fun hideLoading() = binding.progressBar.setInvisible()

    override fun showAuthError() {
        logScreenEvent("details_to_login")
        findNavController().navigate(
            VirtuolDetailsFragmentDirections.virtuolLoginAction(
                isInvalidCredentials = true
            )
        )
    }

    override fun showInvalidCredentials() {
        logScreenEvent("details_to_instruction")
        findNavController().navigate(
            VirtuolDetailsFragmentDirections.instructionHomeAction()
        )
    }

    override fun showDetailsError() {
        logScreenEvent("details_server_error")
        binding.requestErrorView.backButton.text = "Tentar novamente"
        binding.detailsLayout.setVisibleOrGone(false)
        binding.requestErrorView.root.setVisibleOrGone(true)
    }

    /**
     * The error view is hidden first so a successful retry replaces it. A null detail leaves plan
     * and payment texts as they were, while the details layout is still shown.
     */
    override fun showDetails(detail: Store.Detail?, list: List<Store.Domain>?) {
        binding.requestErrorView.root.setVisibleOrGone(false)
        binding.detailsLayout.setVisibleOrGone(true)

        detail?.let {
            binding.planText.text = it.plan?.desExternalPlan
            // A missing account, or any status other than exactly "ACTIVE", shows the
            // not-integrated state.
            it.pagSeguroAccount.let { paymentAccount ->
                if (paymentAccount == null) {
                    showPagSeguroNotIntegrated()
                } else {
                    if (paymentAccount.status.equals("ACTIVE")) {
                        binding.pagSeguroStatusText.text =
                            getString(R.string.loja_virtuol_pag_seguro_integrated)
                        binding.pagSeguroStatusText.textColor = pagSeguroStatusDefaultColor
                        // A null e-mail makes the e-mail text invisible, which keeps its space in
                        // the layout rather than collapsing it.
                        paymentAccount.email.let { payment ->
                            payment.let { email ->
                                if (email == null) {
                                    binding.pagSeguroEmailText.setInvisible()
                                } else {
                                    binding.pagSeguroEmailText.setVisible()
                                    binding.pagSeguroEmailText.text = email
                                }
                            }
                        }
                    } else {
                        showPagSeguroNotIntegrated()
                    }
                }
            }
            binding.detailsLayout.setVisibleOrGone(true)
        }

        // Both a null list and an empty list hide the domains title and recycler.
        list?.let {
            if (it.isNotEmpty()) {
                with(binding) {
                    domainsTitleText.setVisibleOrGone(true)
                    storeDomainsRecycler.setVisibleOrGone(true)
                    domainsAdapter.setDomains(it)
                }
            } else {
                hideDomains()
            }
        } ?: hideDomains()
    }

    private fun hideDomains() =
        with(binding) {
            domainsTitleText.setVisibleOrGone(false)
            storeDomainsRecycler.setVisibleOrGone(false)
        }

    private fun showPagSeguroNotIntegrated() {
        binding.pagSeguroStatusText.text =
            getString(R.string.loja_virtuol_pag_seguro_not_integrated)
        binding.pagSeguroEmailText.setInvisible()
        // Uses the theme's color_feedback_error attribute; if the theme does not define it, the
        // color_feedback_error_dark resource is used instead.
        binding.pagSeguroStatusText.textColor =
            MaterialColors.getColor(
                requireContext(),
                R.attr.color_feedback_error,
                ContextCompat.getColor(requireContext(), R.color.color_feedback_error_dark)
            )
    }

    private fun onRetryClicked(view: View) {
        logScreenEvent("details_error_try_again")
        presenter.start()
    }

    override fun showNoDomain() {
        logScreenEvent("details_to_domains_instruction")
        findNavController().navigate(
            VirtuolDetailsFragmentDirections.emptyDomainInstructionAction()
        )
    }

    /**
     * Alpha runs from 1 to 0 over 1500 ms, then with one REVERSE repeat back to 1, so the layout
     * ends fully opaque after 3000 ms.
     */
    private fun startFadeAnimation() {
        val fadeAnimation = AlphaAnimation(1f, 0f).apply {
            duration = 1500
            repeatCount = 1
            repeatMode = Animation.REVERSE
        }
        binding.rootLayout.startAnimation(fadeAnimation)
        fadeAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) = Unit
            override fun onAnimationEnd(animation: Animation?) = Unit
            // The reload runs 700 ms into the fade-out, while the layout is partly faded; if the
            // view is already gone, view is null and no reload is posted.
            override fun onAnimationStart(animation: Animation?) {
                // Reload the details while the fade is running
                view?.postDelayed({ presenter.start() }, 700)
            }
        })
    }

    /**
     * Each domain row opens the store's site in the in-app web view.
     */
    private fun clickListenerDomain(domain: Store.Domain) {
        logScreenEvent(getString(R.string.loja_virtuol_visualizar_loja))
        val intent = Intent(requireContext(), WebViewContainerActivity::class.java)
        val domainUrl = if (domain.name.startsWith("http://") || domain.name.startsWith("https://")) {
            domain.name
        } else {
            "http://${domain.name}"
        }
        intent.putExtra("url", domainUrl)
        intent.putExtra("Nofilters", true)
        startActivity(intent)
        // Replaces the default activity transition with a slide.
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    /**
     * cachedStores is a JSON array of Store; the TypeToken supplies the generic List<Store> type
     * that Gson cannot infer from the class alone.
     */
    override fun showStore(cachedStores: String?) {
        try {
            val gson = Gson()
            val type = object : TypeToken<List<Store>>() {}.type
            // Gson returns null for a null string, so the filter below then throws and the catch
            // hides the list.
            val storeCachedList = gson.fromJson<List<Store>>(cachedStores, type)

            binding.cacheStoresRecycler.setVisibleOrGone(true)
            // Other cached stores, leaving out the logged one and blocked ones
            val storesList = storeCachedList
                .filter { store -> store.id != sessionManager.storeLoggedId && store.status.value != "block disabled" }
                .distinct()
                .toList()

            // The recycler was made visible above; with nothing left after filtering, both it and
            // the "see more" text become invisible.
            if (storesList.isNotEmpty()) {
                binding.seeMoreText.setVisible()
                storesAdapter.setStores(storesList.toMutableList())
            } else {
                binding.seeMoreText.setInvisible()
                binding.cacheStoresRecycler.setInvisible()
            }
        } catch (e: Exception) {
            binding.seeMoreText.setInvisible()
            binding.cacheStoresRecycler.setInvisible()
        }
    }

    /**
     * After domains load, the fade both signals the change and triggers the delayed reload in
     * startFadeAnimation.
     */
    override fun showDomainsLoaded() {
        startFadeAnimation()
    }

    /**
     * Switching store passes both the id and the domain to the presenter, which does the actual
     * change.
     */
    private fun storeClickListener(store: Store) {
        logScreenEvent("click_change_store")
        presenter.selectDomain(store.id, store.domain)
    }

    fun logScreenName(name: String) {
        requireActivity().trackScreen(name)
    }

    /**
     * Every screen event is logged under the category "MULV".
     */
    private fun logScreenEvent(label: String?) {
        logEvent(label, "MULV")
    }

    private fun logEvent(label: String?, category: String) {
        // A null label is sent as an empty string.
        requireActivity().trackEvent(label.orEmpty(), contentType = category)
    }
}
