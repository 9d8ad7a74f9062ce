/*
 * Shows a static screen inviting the user to join the club: the layout is inflated, and once the
 * view exists the screen is reported to analytics. Tapping the hire button logs an event tagged
 * "CBH" and then opens a fixed web page in the browser through Dialer.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.hire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.text.Dialer

class HireClubFragment : Fragment() {

    /**
     * Sends an analytics event with the given label under the fixed feature tag "CBH".
     */
    private fun trackHireEvent(label: String) {
        requireContext().trackEvent(
            itemName = label,
            featureTag = "CBH"
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_hire_club, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().trackScreen(getString(R.string.club_hira_screnn))
        view?.findViewById<MaterialButton>(R.id.btn_hire_club)!!.setOnClickListener {
            trackHireEvent(getString(R.string.club_hire_contra))
            Dialer.openBrowser(requireContext(),"https://assine.portal.example/lp/clube/")
        }
    }
}
