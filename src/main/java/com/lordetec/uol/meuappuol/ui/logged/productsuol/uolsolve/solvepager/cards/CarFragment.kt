/*
 * Shows the car assistance screen. It inflates fragment_car, reports a screen view once its view
 * exists, and wires the call button and five topic cards to handlers. Each card handler reads a
 * string array resource and builds a fixed integer list and a title. It passes these, with the
 * card's image view, a drawable and InsuranceType.CAR, to SolveDetailsNavigator, then logs an
 * analytics event tagged MURS. The call button dials a fixed number through Dialer and logs its
 * own event.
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
 * A [Fragment] subclass that shows the car help topics and a button to call the support line.
 *
 * Use the [CarFragment.create] factory method to create an instance of this fragment.
 */
class CarFragment : Fragment() {

    /**
     * Companion object used to create instances of this fragment.
     */
    companion object {

        /**
         * Creates a new instance of [CarFragment]
         *
         * @return A fresh, new instance of [CarFragment]
         */
        fun create() = CarFragment()

        /**
         * Delegates to create, so both names give a new fragment with no arguments set.
         */
        fun newInstance() = create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_car, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so a recreated view reports the screen again.
        requireActivity().trackScreen(getString(R.string.analytics_uol_resolve_car))
        // Listeners are bound here rather than in onCreateView because bindClickListeners calls
        // requireView(), which throws until onCreateView has returned a view.
        bindClickListeners()
    }

    /**
     * The explicit Context receiver makes this call resolve to the imported extension instead of
     * recursing into this member. Every event from this screen carries the MURS feature tag.
     */
    private fun trackEvent(event: String) {
        requireContext().trackEvent(event, featureTag = "MURS")
    }

    private fun bindClickListeners() {
        requireView().apply {
            // In Kotlin a missing id makes findViewById yield null, and setting the listener then
            // throws, so every id bound here must exist in fragment_car.
            findViewById<MaterialButton>(ViewIds.btn_call).setOnClickListener { onCallClick(it) }
            findViewById<MaterialCardView>(ViewIds.card_key).setOnClickListener { onKeyClick(it) }
            findViewById<MaterialCardView>(ViewIds.card_alternative_car).setOnClickListener {
                onAlternativeCarClick(
                    it
                )
            }
            findViewById<MaterialCardView>(ViewIds.card_reboque).setOnClickListener { onTowingClick(it) }
            findViewById<MaterialCardView>(ViewIds.card_tires).setOnClickListener { onTiresClick(it) }
            findViewById<MaterialCardView>(ViewIds.card_pane).setOnClickListener { onPaneClick(it) }
        }
    }

    private fun onCallClick(view: View) {
        // Dials the fixed support number through the current context, then logs the call event.
        Dialer.call(requireContext(), "55501234")
        trackEvent("auto_moto_ligar")
    }

    private fun onKeyClick(view: View) {
        val texts = resources.getStringArray(R.array.car_key)
        // These integers go to the details screen unchanged together with texts. The other card
        // handlers each build their own list, for example nine entries for towing and six for
        // tires.
        val path = listOf(1, 2, 2, 2, 1, 2, 1, 2)
        val title = "Chaveiro"

        // Navigation runs before the event is logged, so a throw from openSolveDetails skips the
        // analytics call.
        SolveDetailsNavigator.openSolveDetails(
                requireActivity(),
                title,
                requireView().findViewById(ViewIds.image_key),
                R.drawable.ic_key_car,
                texts,
                path,
                InsuranceType.CAR
        )

        trackEvent("auto_moto_chaveiro")
    }

    private fun onAlternativeCarClick(view: View) {
        val texts = resources.getStringArray(R.array.car_alternative)
        val path = listOf(1, 2, 2, 2, 1, 2, 1, 2)
        val title = "Transporte Alternativo"

        SolveDetailsNavigator.openSolveDetails(
                requireActivity(),
                title,
                requireView().findViewById(ViewIds.image_alternative_car),
                R.drawable.ic_alternative_car,
                texts,
                path,
                InsuranceType.CAR
        )

        trackEvent("auto_moto_transp_alternativo")
    }

    private fun onTowingClick(view: View) {
        val texts = resources.getStringArray(R.array.car_reboque)
        // This list is one entry longer than the key and alternative-car lists, with an extra 2 in
        // the leading run.
        val path = listOf(1, 2, 2, 2, 2, 1, 2, 1, 2)
        val title = "Reboque"

        SolveDetailsNavigator.openSolveDetails(
                requireActivity(),
                title,
                requireView().findViewById(ViewIds.image_car),
                R.drawable.ic_reboque,
                texts,
                path,
                InsuranceType.CAR
        )

        trackEvent("auto_moto_reboque")
    }

    private fun onTiresClick(view: View) {
        val texts = resources.getStringArray(R.array.car_tires)
        val path = listOf(1, 2, 1, 2, 1, 2)
        val title = "Pneus"

        SolveDetailsNavigator.openSolveDetails(
                requireActivity(),
                title,
                requireView().findViewById(ViewIds.image_tires),
                R.drawable.ic_tires,
                texts,
                path,
                InsuranceType.CAR
        )

        trackEvent("auto_moto_pneus")
    }

    private fun onPaneClick(view: View) {
        val texts = resources.getStringArray(R.array.car_pane)
        val path = listOf(1, 2, 2, 1, 2, 1, 2)
        val title = "Pane"

        SolveDetailsNavigator.openSolveDetails(
                requireActivity(),
                title,
                requireView().findViewById(ViewIds.image_pane),
                R.drawable.ic_mechanical,
                texts,
                path,
                InsuranceType.CAR
        )

        // Each card handler ends by logging an event named after its topic, after navigation has
        // been requested.
        trackEvent("auto_moto_pane")
    }
}
