/*
 * Drives the instruction home screen. On view creation it wires the presenter to this fragment and
 * its lifecycle, logs the screen, sets click handlers and starts the domain load. The presenter
 * calls back through the view interface to toggle the progress bar and either show the primary
 * domain card or hide it. Tapping login or the steps button logs an action and navigates. Tapping
 * the domain card opens the store address inside an in-app web view.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Store
import com.lordetec.uol.meuappuol.binding.DomainBinding as FragmentVirtuolInstructionHomeBinding
import com.lordetec.uol.meuappuol.text.setInvisible
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.ui.common.webviewcontainer.WebViewContainerActivity
import com.lordetec.uol.meuappuol.utils.fragmentViewBinding
import org.koin.android.ext.android.inject

class VirtuolInstructionHomeFragment : Fragment(R.layout.fragment_virtuol_instruction_home),
    VirtuolInstructionView {

    private val binding by fragmentViewBinding(FragmentVirtuolInstructionHomeBinding::bind)

    /**
     * Resolved lazily by Koin on first access, which happens in onViewCreated.
     */
    val presenter: VirtuolInstructionPresenter by inject()

    private fun trackEvent(key: String, value: String) =
        requireActivity().trackEvent(key, contentType = value)

    private fun trackAction(action: String) = trackEvent(action, "MULV")

    fun trackScreen(name: String) = requireActivity().trackScreen(name)

    private fun navigate(directions: NavDirections) {
        findNavController().navigate(directions)
    }

    private fun onLoginClick(view: View) {
        trackAction(getString(R.string.virtuol_instructions_home_to_login))
        navigate(VirtuolInstructionHomeDirections.Companion.toLoginFragment())
    }

    private fun onStepsClick(view: View) {
        trackAction(getString(R.string.instructions_home_to_steps))
        navigate(VirtuolInstructionHomeDirections.Companion.toInstructionFragment())
    }

    private fun onVisitStoreClick(domain: Store.Domain, view: View) {
        trackAction("visualizar_loja_no_navegador")
        val intent = Intent(requireContext(), WebViewContainerActivity::class.java)

        val url =
            if (domain.name.startsWith("http://") || domain.name.startsWith("https://")) domain.name
            else "http://${domain.name}"

        intent.putExtra("url", url)
        intent.putExtra("Nofilters", true)
        startActivity(intent)
        // Called right after startActivity so the web view slides in from the right instead of
        // using the default transition.
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    override fun hideProgress() {
        binding.progressBar.setInvisible()
    }

    override fun showProgress() {
        binding.progressBar.setVisible()
    }

    override fun hideDomainCard() {
        binding.domainCard.setInvisible()
    }

    /**
     * The click listener is bound here to this specific domain, so the card opens whichever domain
     * was shown last.
     */
    override fun showDomain(domain: Store.Domain) {
        binding.domainTypeText.text = getString(R.string.virtuol_primary_domain)
        binding.domainAddressText.text = domain.name
        binding.domainCard.visibility = View.VISIBLE

        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_left)
        binding.domainCard.startAnimation(animation)
        binding.domainCard.setOnClickListener { onVisitStoreClick(domain, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both lateinit fields must be set before start(), which registers on lifecycle and
        // reports back through view; otherwise they throw on first access.
        presenter.run {
            lifecycle = getLifecycle()
            this.view = this@VirtuolInstructionHomeFragment
        }

        trackScreen(getString(R.string.virtuol_screen_instructions_home))

        binding.loginLayout.setOnClickListener { onLoginClick(it) }
        binding.seeInstructionButton.setOnClickListener { onStepsClick(it) }

        presenter.start()
    }
}
