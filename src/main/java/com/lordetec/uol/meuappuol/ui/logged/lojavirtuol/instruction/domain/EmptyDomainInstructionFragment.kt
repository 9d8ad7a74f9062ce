/*
 * Shows a screen with a single tutorial button. When the view is created it records a screen view.
 * Tapping the button records an action event and hands a fixed help-page address to whichever app
 * handles ACTION_VIEW. Both analytics calls go through the host activity, so they need the
 * fragment to be attached.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.domain

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.binding.EmptyStoresErrorBinding as FragmentEmptyDomainInstructionBinding
import com.lordetec.uol.meuappuol.utils.fragmentViewBinding

class EmptyDomainInstructionFragment : Fragment(R.layout.fragment_empty_domain_instruction) {

    val binding by fragmentViewBinding(FragmentEmptyDomainInstructionBinding::bind)

    private fun trackEvent(eventName: String, value: String) =
        requireActivity().trackEvent(eventName, contentType = value)

    /**
     * Every action from this screen is sent with the same content type, so only the event name
     * tells the actions apart.
     */
    private fun trackAction(action: String) = trackEvent(action, "MULV")

    private fun openFaqLink(view: View) {
        trackAction("tutorial_criar_loja")

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://faq.example/content/store-setup-guide")
        startActivity(intent)
    }

    fun trackScreen(name: String) = requireActivity().trackScreen(name)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackScreen("virt_domain_instruc")

        binding.buttonSeeTutorialEmptyStores.setOnClickListener { openFaqLink(it) }
    }
}
