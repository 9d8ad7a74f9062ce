/*
 * Shows the fitness card screen. The fragment inflates its layout, records a screen view, then
 * wires a call button and two cards to click handlers. Each card handler loads a string array from
 * resources and builds a fixed list of integers. It hands both, with the tapped card's image view
 * and a drawable id, to SolveDetailsNavigator, which opens a details screen tagged
 * InsuranceType.FITNESS, then records an analytics event. Listeners can only be wired after
 * onCreateView has returned, because they are found through the fragment's view.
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

class FitnessFragment : Fragment() {

    /**
     * Both factory methods return a fresh instance with no arguments; newInstance only delegates
     * to create.
     */
    companion object Factory {
        fun create() = FitnessFragment()

        fun newInstance() = create()
    }

    /**
     * attachToRoot is false, so the fragment manager adds the view to container; container only
     * supplies layout params here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_fitness, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().trackScreen(getString(R.string.analytics_uol_resolve_fitness))

        // Must come after onCreateView has returned, because setupListeners reads the fragment's
        // view property, which is null until then.
        setupListeners()
    }

    /**
     * The casts are to non-null types, so each id must exist in fragment_fitness with the matching
     * widget type. The method references become View.OnClickListener through SAM conversion, which
     * is why every handler takes an unused View.
     */
    private fun setupListeners() {
        (view?.findViewById<View>(ViewIds.btn_call) as MaterialButton).setOnClickListener(::onCallClick)
        (view?.findViewById<View>(ViewIds.card_run) as MaterialCardView).setOnClickListener(::onRunClick)
        (view?.findViewById<View>(ViewIds.card_apple) as MaterialCardView).setOnClickListener(::onAppleClick)
    }

    private fun onCallClick(v: View) {
        logEvent("fitness_ligar")
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        Dialer.call(requireContext(),"40001234")

    }

    private fun onRunClick(v: View) {
        val data = resources.getStringArray(R.array.physical_activity_merged)
        // Seven integers, passed unchanged alongside data; openSolveDetails decides how they are
        // read.
        val controlList = listOf(
            1, 2, 2, 1, 2, 1, 2
        )
        SolveDetailsNavigator.instance
            .openSolveDetails(requireActivity(),
                title = "Atividades Físicas",
                image = view?.findViewById<View>(ViewIds.image_run)!!,
                imageID = R.drawable.ic_run_run,
                contentList = data,
                controlList = controlList,
                productId = InsuranceType.FITNESS)

        // Runs only after openSolveDetails returns, so an exception while navigating skips the
        // event.
        logEvent("fitness_atividade_fisica")

    }

    private fun onAppleClick(v: View) {
        val data = resources.getStringArray(R.array.custom_program)
        // Same seven values as onRunClick's list; only the strings, title and images differ.
        val controlList = listOf(
            1, 2, 2, 1, 2, 1, 2
        )

        SolveDetailsNavigator.instance
            .openSolveDetails(requireActivity(),
                title = "Programa Personalizado",
                image = view?.findViewById<View>(ViewIds.image_apple)!!,
                imageID = R.drawable.ic_fitness_apple,
                contentList = data,
                controlList = controlList,
                productId = InsuranceType.FITNESS)

        logEvent("fitness_program_personalizado")

    }

    private fun logEvent(name: String) {
        // Every event from this screen carries the same feature tag.
        requireContext().trackEvent(name, featureTag = "MURS")
    }
}
