package com.lordetec.uol.meuappuol.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import androidx.viewbinding.ViewBinding
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.binding.EmptyStoresErrorBinding

/**
 * View binding of res/layout/fragment_empty_domain_instruction.xml under the name the screen imports. EmptyStoresErrorBinding checks the
 * layout's views; the members below are the ones the screen reads.
 */
class FragmentEmptyDomainInstructionBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    val buttonSeeTutorialEmptyStores: MaterialButton = rootView.findViewById(R.id.btn_see_tutorial_empty_stores)

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentEmptyDomainInstructionBinding {
            EmptyStoresErrorBinding.bind(view)
            return FragmentEmptyDomainInstructionBinding(view as ConstraintLayout)
        }
    }
}
