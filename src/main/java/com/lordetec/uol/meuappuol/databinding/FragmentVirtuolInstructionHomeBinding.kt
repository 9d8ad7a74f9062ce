package com.lordetec.uol.meuappuol.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import androidx.viewbinding.ViewBinding
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.binding.DomainBinding

/**
 * View binding of res/layout/fragment_virtuol_instruction_home.xml under the name the screen imports. DomainBinding checks the
 * layout's views; the members below are the ones the screen reads.
 */
class FragmentVirtuolInstructionHomeBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    val progressBar: ProgressBar = rootView.findViewById(R.id.progressBar)
    val cardViewDomain: MaterialCardView = rootView.findViewById(R.id.card_view_domain)
    val domainTypeText: MaterialTextView = rootView.findViewById(R.id.domain_type)
    val domainAddressText: MaterialTextView = rootView.findViewById(R.id.domain_address)
    val loginLayout: LinearLayoutCompat = rootView.findViewById(R.id.linear_layout_login)
    val seeInstructionButton: MaterialButton = rootView.findViewById(R.id.button_see_instruction)

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentVirtuolInstructionHomeBinding {
            DomainBinding.bind(view)
            return FragmentVirtuolInstructionHomeBinding(view as ConstraintLayout)
        }
    }
}
