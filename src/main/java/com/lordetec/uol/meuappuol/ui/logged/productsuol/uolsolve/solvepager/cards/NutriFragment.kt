/*
 * Shows the nutrition assistance screen. It inflates fragment_nutri, reports a screen view, and
 * binds the call button and four topic cards. Each card handler reads a string array resource and
 * builds a fixed integer list and a title. It hands these, with the card's image view, a drawable
 * and InsuranceType.NUTRI, to SolveDetailsNavigator before logging a MURS-tagged event. The call
 * button only dials through Dialer.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.uolsolve.solvepager.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.enums.InsuranceType
import com.lordetec.uol.meuappuol.navigation.SolveDetailsNavigator
import com.lordetec.uol.meuappuol.text.Dialer

/**
 * A [Fragment] subclass that shows the nutrition help topics and a button to call the support line.
 *
 * Use the [NutriFragment.create] factory method to create an instance of this fragment.
 */
class NutriFragment : Fragment() {

    /**
     * Companion object used to create instances of this fragment.
     */
    companion object {

        /**
         * Creates a new instance of [NutriFragment]
         *
         * @return A fresh, new instance of [NutriFragment]
         */
        fun create() = NutriFragment()

        /**
         * Delegates to create, so both names give a new fragment with no arguments set.
         */
        fun newInstance() = create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container.
        return inflater.inflate(R.layout.fragment_nutri, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The screen name comes from a string resource and is reported each time the view is
        // created.
        requireActivity().trackScreen(getString(R.string.analytics_uol_resolve_nutri))
        // bindClickListeners relies on requireView(), so it can only run once onCreateView has
        // produced the view.
        bindClickListeners()
    }

    private fun trackEvent(event: String) {
        // The explicit Context receiver resolves this to the imported extension, not to this
        // member. Every event here is tagged MURS.
        requireContext().trackEvent(event, featureTag = "MURS")
    }

    private fun bindClickListeners() {
        requireView().apply {
            // Each id must exist in fragment_nutri. Otherwise findViewById yields null and setting
            // the listener throws.
            findViewById<MaterialButton>(ViewIds.btn_call).setOnClickListener { onCallClick(it) }
            findViewById<MaterialCardView>(ViewIds.card_nutri_day).setOnClickListener { onNutriDayClick(it) }
            findViewById<MaterialCardView>(ViewIds.card_perfil).setOnClickListener { onProfileClick(it) }
            findViewById<MaterialCardView>(ViewIds.card_cardapio).setOnClickListener { onMenuClick(it) }
            findViewById<MaterialCardView>(ViewIds.card_nutri).setOnClickListener { onCaloriesClick(it) }
        }
    }

    private fun onCallClick(view: View) {
        // Only dials the fixed number. This handler logs no analytics event.
        Dialer.call(requireContext(), "55501234")
    }

    private fun onNutriDayClick(view: View) {
        // This list goes unchanged to the details screen with texts. Three handlers pass this same
        // seven-entry list, and the profile handler passes an eight-entry one.
        val path = listOf(1, 2, 2, 1, 2, 1, 2)
        val texts = resources.getStringArray(R.array.nutri_dia_dia)
        val title = "Nutrição no dia a dia"

        // Navigation comes first, so if openSolveDetails throws, the event below is not logged.
        SolveDetailsNavigator.openSolveDetails(
                requireActivity(),
                title,
                requireView().findViewById(ViewIds.image_medida),
                R.drawable.ic_medida_nutri,
                texts,
                path,
                InsuranceType.NUTRI
        )

        trackEvent("nutricional_dia_dia")
    }

    private fun onProfileClick(view: View) {
        val path = listOf(1, 2, 2, 2, 1, 2, 1, 2)
        val texts = resources.getStringArray(R.array.nutri_perfil)
        val title = "Perfil Alimentar"

        // The pattern is the same as the other cards: only the array, list, title, image view,
        // drawable and event name differ.
        SolveDetailsNavigator.openSolveDetails(
                requireActivity(),
                title,
                requireView().findViewById(ViewIds.image_woman),
                R.drawable.ic_woman_nutri,
                texts,
                path,
                InsuranceType.NUTRI
        )

        trackEvent("nutricional_perfil_alimentar")
    }

    private fun onMenuClick(view: View) {
        val path = listOf(1, 2, 2, 1, 2, 1, 2)
        val texts = resources.getStringArray(R.array.nutri_cardapio)
        val title = "Modelo de Cardápio"

        SolveDetailsNavigator.openSolveDetails(
                requireActivity(),
                title,
                requireView().findViewById(ViewIds.image_salad),
                R.drawable.ic_salad_nutri,
                texts,
                path,
                InsuranceType.NUTRI
        )

        trackEvent("nutricional_cardapio")
    }

    private fun onCaloriesClick(view: View) {
        val path = listOf(1, 2, 2, 1, 2, 1, 2)
        val texts = resources.getStringArray(R.array.nutri_calorias)
        val title = "Calorias na Medida"

        SolveDetailsNavigator.openSolveDetails(
                requireActivity(),
                title,
                requireView().findViewById(ViewIds.image_peso),
                R.drawable.ic_peso_nutri,
                texts,
                path,
                InsuranceType.NUTRI
        )

        // Logged only after navigation has been requested.
        trackEvent("nutricional_calorias")
    }
}
