/*
 * Shows the house card screen. After inflating its layout, the fragment records a screen view and
 * wires a call button and four cards: electrical, glass, hydraulic and key. Each card handler
 * loads its own string array and builds its own integer list, of 12, 7, 9 and 11 entries. It
 * passes them, with the card's image view and a drawable, to SolveDetailsNavigator under
 * InsuranceType.HOUSE, then logs a named event. The lookups depend on the view, so listeners are
 * wired from onViewCreated.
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

class HouseFragment : Fragment() {
    // region LifeCicle

    companion object Factory {
        /**
         * Both factory methods yield a new instance with no arguments; newInstance forwards to
         * create.
         */
        fun create(): HouseFragment = HouseFragment()

        fun newInstance() = create()
    }

    /**
     * The inflated view is not attached to container here; the fragment manager attaches it after
     * this returns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_house, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().trackScreen(getString(R.string.analytics_uol_resolve_house))

        // setupListeners runs after onCreateView has returned, so the view property is no longer
        // null. Each id it looks up must be in fragment_house with the cast widget type.
        setupListeners()

    }

    // endregion

    private fun setupListeners() {
        (view?.findViewById<View>(ViewIds.btn_call) as MaterialButton).setOnClickListener(::onCallClick)
        (view?.findViewById<View>(ViewIds.card_eletric) as MaterialCardView).setOnClickListener(::onElectricClick)
        (view?.findViewById<View>(ViewIds.card_glass) as MaterialCardView).setOnClickListener(::onGlassClick)
        (view?.findViewById<View>(ViewIds.card_hidraulic) as MaterialCardView).setOnClickListener(::onHydraulicClick)
        (view?.findViewById<View>(ViewIds.card_key) as MaterialCardView).setOnClickListener(::onKeyClick)
    }

    private fun onCallClick(v: View) {
        // requireContext throws IllegalStateException if the fragment is detached when the click
        // is handled.
        Dialer.call(requireContext(),"40001234")
    }

    private fun onElectricClick(v: View) {
        val data = resources.getStringArray(R.array.house_eletric)
        // Twelve integers, rows of 8 and 4, handed unchanged to openSolveDetails together with
        // data.
        val controlList = listOf(
            1, 2, 2, 2, 2, 2, 1, 2,
            1, 2, 1, 2
        )

        // The image argument is the electrical card's ImageView. The !! means image_eletric must
        // exist in fragment_house or the call throws before navigating.
        SolveDetailsNavigator.instance
            .openSolveDetails(requireActivity(),
                title = "Elétrica",
                image = view?.findViewById<View>(ViewIds.image_eletric)!!,
                imageID = R.drawable.ic_eletric,
                contentList = data,
                controlList = controlList,
                productId = InsuranceType.HOUSE)

        // Recorded after navigation, so a failure inside openSolveDetails leaves no event.
        logEvent("residencial_eletrica")
    }

    private fun onGlassClick(v: View) {
        val data = resources.getStringArray(R.array.house_glass)
        // Seven integers; the same sequence as the two fitness card lists.
        val controlList = listOf(
            1, 2, 2, 1, 2, 1, 2
        )

        SolveDetailsNavigator.instance
            .openSolveDetails(requireActivity(),
                title = "Vidraceiro",
                image = view?.findViewById<View>(ViewIds.image_glass)!!,
                imageID = R.drawable.ic_glass,
                contentList = data,
                controlList = controlList,
                productId = InsuranceType.HOUSE)

        logEvent("residencial_vidro")
    }

    private fun onHydraulicClick(v: View) {
        val data = resources.getStringArray(R.array.house_wather)
        // Nine integers, passed unchanged to openSolveDetails with the house_wather strings.
        val controlList = listOf(
            1, 2, 2, 1, 2, 1, 2, 1, 2
        )

        // This handler uses the image_hidraulic view with the ic_wather drawable.
        SolveDetailsNavigator.instance
            .openSolveDetails(requireActivity(),
                title = "Hidráulica",
                image = view?.findViewById<View>(ViewIds.image_hidraulic)!!,
                imageID = R.drawable.ic_wather,
                contentList = data,
                controlList = controlList,
                productId = InsuranceType.HOUSE)

        logEvent("residencial_hidraulica")

    }

    private fun onKeyClick(v: View) {
        val data = resources.getStringArray(R.array.house_key)
        // Eleven integers, passed unchanged with the house_key strings.
        val controlList = listOf(
            1, 2, 2, 2, 2, 1, 2, 1, 2, 1, 2
        )

        // The image id here is image_key_house, and the drawable is ic_key_att.
        SolveDetailsNavigator.instance
            .openSolveDetails(requireActivity(),
                title = "Chaveiro",
                image = view?.findViewById<View>(ViewIds.image_key_house)!!,
                imageID = R.drawable.ic_key_att,
                contentList = data,
                controlList = controlList,
                productId = InsuranceType.HOUSE)

        logEvent("residencial_chaveiro")

    }

    private fun logEvent(name: String) {
        // Each card event from this fragment carries the same feature tag as the other card
        // screens.
        requireContext().trackEvent(name, featureTag = "MURS")
    }
}
