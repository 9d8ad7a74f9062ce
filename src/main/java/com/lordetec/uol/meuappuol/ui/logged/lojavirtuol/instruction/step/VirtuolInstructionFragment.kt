/*
 * Shows a paged walkthrough, with dot indicators, of instruction steps that the injected presenter
 * supplies, and records analytics screen views when it opens and on each exit action. The pager
 * adapter gets three callbacks: share a link, go to login, and start activation. Activation goes
 * through the presenter and comes back into hideInstructions. Both exits navigate to the same
 * login action and differ only in its second flag.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.step

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.trackScreen as trackPageView
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.data.local.model.Instruction
import com.lordetec.uol.meuappuol.binding.InstructionPagerBinding as FragmentVirtuolInstructionBinding
import com.lordetec.uol.meuappuol.utils.fragmentViewBinding as viewBinding
import org.koin.android.ext.android.inject

class VirtuolInstructionFragment : Fragment(R.layout.fragment_virtuol_instruction), InstructionView {

    private val binding by viewBinding(FragmentVirtuolInstructionBinding::bind)

    val presenter: VirtuolInstructionStepPresenter by inject()

    /**
     * Lazy so that requireContext runs only once the fragment is attached; it is first used in
     * onViewCreated, when it is set on the pager.
     */
    private val adapter by lazy {
        VirtuolInstructionPagerAdapter(
            requireContext(),
            ::shareUrl,
            ::moveToLogin,
            ::startActivation
        )
    }

    private fun showMessage(screenName: String, section: String) {
        requireActivity().trackScreen(
            nameScreen = screenName,
            customDimen = mapOf("section" to section)
        )
    }

    // Tracks under the Loja VirtUOL analytics section
    private fun showTrackedMessage(message: String) {
        showMessage(message, "MULV")
    }

    private fun shareUrl() {
        val msg = getString(R.string.share_url)
        showTrackedMessage(msg)

        // A plain-text ACTION_SEND wrapped in a chooser, so the user picks the target app each
        // time.
        val intentShare = Intent(Intent.ACTION_SEND)
        intentShare.type = "text/plain"
        intentShare.putExtra(Intent.EXTRA_SUBJECT, "Ativar Loja")
        intentShare.putExtra(Intent.EXTRA_TEXT, "https://account.acme.example/login")
        startActivity(Intent.createChooser(intentShare, "Compartilhar via:"))
    }

    private fun startActivation() {
        presenter.onActivationClicked()
    }

    private fun moveToLogin() {
        val msg = getString(R.string.virtuol_instruction_last_to_login)
        showTrackedMessage(msg)

        val nav = InstructionNavigation.toLoginAction(false, false)
        findNavController().navigate(nav)
    }

    override fun showInstructions(intructionsSteps: List<Instruction>) {
        adapter.setInstructions(intructionsSteps)
    }

    override fun hideInstructions() {
        // Goes to the same destination as moveToLogin, but with the second flag true; reached from
        // the activation button through the presenter.
        val nav = InstructionNavigation.toLoginAction(false, true)
        findNavController().navigate(nav)
    }

    fun showInfoMessage(name: String) {
        requireActivity().trackPageView(name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both must be set before start, which reads the lifecycle and the view at once; otherwise
        // the lateinit access throws.
        presenter.lifecycle = lifecycle
        presenter.view = this

        showInfoMessage(getString(R.string.virtuol_instruction_steps))

        binding.viewPager.adapter = adapter

        // The adapter is already on the pager here, so the steps that start pushes synchronously
        // land in it.
        presenter.start()

        // Dots are bound after the steps exist; the true flag lets the tabs refresh when the
        // adapter's data changes.
        binding.tabDots.setupWithViewPager(binding.viewPager, true)
    }

}
