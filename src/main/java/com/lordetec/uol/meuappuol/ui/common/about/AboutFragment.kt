/*
 * Fills the about screen with the app version and a fixed update date. It then wires two rows that
 * open web pages through the navigation graph, and a button that goes back. Each tap sends an
 * analytics event first. The two links share one destination and differ only in the URL and title
 * placed in the bundle under openwebview and toolbar, which PrivacyPolicyActivity reads.
 */
package com.lordetec.uol.meuappuol.ui.common.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.lordetec.uol.meuappuol.BuildConfig
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen

class AboutFragment : Fragment() {
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the view itself.
        return inflater.inflate(R.layout.fragment_about, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taken here, before setupClickListeners, because the listeners use it.
        navController = view.findNavController()

        requireActivity().trackScreen(getString(R.string.analytics_about))

        // The version comes from BuildConfig at build time, while the date below is a literal that
        // does not change between builds.
        val stringVers = resources.getString(R.string.vers_o_do_aplicativo, BuildConfig.VERSION_NAME)
        val date = "Data da atualização: 24 de Janeiro de 2022"

        requireView().findViewById<TextView>(ViewIds.textversion).text = stringVers

        requireView().findViewById<TextView>(ViewIds.textdaterelease).text = date

        // Runs after the view exists, since requireView throws if called earlier.
        setupClickListeners()
    }

    private fun setupClickListeners() {
        requireView().findViewById<LinearLayout>(ViewIds.linearLayoutPolitics).setOnClickListener {
            requireContext().trackEvent("politica_privacidade", featureTag = "MSN")

            val bundle = Bundle()
            bundle.putString(
                "openwebview",
                "https://about.portal.example/normas-de-seguranca-e-privacidade.html"
            )
            // This title also decides which screen PrivacyPolicyActivity tracks, so it must stay
            // the same resource string that activity compares against.
            bundle.putString("toolbar", getString(R.string.privacy_policy_name))

            navController.navigate(R.id.privacyPolicyActivity2, bundle)
        }

        requireView().findViewById<LinearLayout>(ViewIds.linearLayoutTerms).setOnClickListener {
            requireContext().trackEvent("termos_condicoes", featureTag = "MSN")

            val bundle = Bundle()
            bundle.putString("openwebview", "https://products.portal.example/app/termos.html")
            bundle.putString("toolbar", getString(R.string.about_terms))

            navController.navigate(R.id.privacyPolicyActivity2, bundle)

        }

        requireView().findViewById<Button>(ViewIds.btnBack).setOnClickListener {
            requireContext().trackEvent("voltar", featureTag = "MSN")
            // Pops this destination rather than finishing the activity.
            navController.navigateUp()
        }
    }
}
