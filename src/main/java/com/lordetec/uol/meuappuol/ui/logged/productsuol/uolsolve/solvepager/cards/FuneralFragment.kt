/*
 * Shows the funeral card screen. After inflating its layout, the fragment records a screen view
 * and wires a call button plus two cards, one for the family and one for the user. Each card
 * handler pairs its own string array with the same 29-entry integer list. It passes both, with the
 * card's image view and a drawable, to SolveDetailsNavigator under InsuranceType.FUNERAL, then
 * logs an event. The call button logs before dialing.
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

class FuneralFragment : Fragment() {

    /**
     * Both factories build a new fragment with no arguments; newInstance simply calls create.
     */
    companion object Factory {
        fun create() = FuneralFragment()

        fun newInstance() = create()
    }

    // region LifeCicle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_funeral, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().trackScreen(getString(R.string.analytics_uol_resolve_funeral))

        // Relies on the view already existing, since setupListeners finds the button and cards
        // through the view property.
        setupListeners()
    }

    // endregion

    private fun setupListeners() {
        (view?.findViewById<View>(ViewIds.btn_call) as MaterialButton).setOnClickListener(::onCallClick)
        (view?.findViewById<View>(ViewIds.card_for_family) as MaterialCardView).setOnClickListener(::onFamilyClick)
        (view?.findViewById<View>(ViewIds.card_for_you) as MaterialCardView).setOnClickListener(::onYouClick)
    }

    private fun onCallClick(v: View) {
        logEvent("funeral_ligar")
        // The context comes from requireContext, which throws if the fragment has been detached by
        // the time the click is handled.
        Dialer.call(requireContext(),"40001234")

    }

    private fun onFamilyClick(v: View) {
        val data = resources.getStringArray(R.array.funeral_family)
        // 29 integers, with rows of 8, 9 and 12. The list is identical to the one in onYouClick
        // and is handed to openSolveDetails untouched alongside data.
        val controlList = listOf(
            1, 2, 1, 2, 1, 2, 1, 2,
            2, 2, 2, 2, 2, 2, 2, 2, 2,
            1, 2, 1, 2, 1, 2, 1, 2, 1, 2, 1, 2
        )
        // The !! on the image lookup requires image_family to be present in fragment_funeral;
        // otherwise a NullPointerException is thrown before navigating.
        SolveDetailsNavigator.instance
            .openSolveDetails(requireActivity(),
                title = "Para sua Família",
                image = view?.findViewById<View>(ViewIds.image_family)!!,
                imageID = R.drawable.ic_family,
                contentList = data,
                controlList = controlList,
                productId = InsuranceType.FUNERAL)

        // Logged after navigation, so it is recorded only when openSolveDetails returns normally.
        logEvent("funeral_para_familia")
    }

    private fun onYouClick(v: View) {
        val data = resources.getStringArray(R.array.funeral_you)
        // Same 29 values as the family list; the string array, title and image change instead.
        val controlList = listOf(
            1, 2, 1, 2, 1, 2, 1, 2,
            2, 2, 2, 2, 2, 2, 2, 2, 2,
            1, 2, 1, 2, 1, 2, 1, 2, 1, 2, 1, 2
        )

        SolveDetailsNavigator.instance
            .openSolveDetails(requireActivity(),
                title = "Para Você",
                image = view?.findViewById<View>(ViewIds.image_you)!!,
                imageID = R.drawable.ic_person,
                contentList = data,
                controlList = controlList,
                productId = InsuranceType.FUNERAL)

        logEvent("funeral_para_voce")

    }

    private fun logEvent(name: String) {
        // All events from this fragment share this feature tag.
        requireContext().trackEvent(name, featureTag = "MURS")
    }

}
