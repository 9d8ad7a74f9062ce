package com.lordetec.uol.meuappuol.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import androidx.viewbinding.ViewBinding
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.binding.InstructionPagerBinding

/**
 * View binding of res/layout/fragment_virtuol_instruction.xml under the name the screen imports. InstructionPagerBinding checks the
 * layout's views; the members below are the ones the screen reads.
 */
class FragmentVirtuolInstructionBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    val tabDots: TabLayout = rootView.findViewById(R.id.tab_dots)
    val viewPager: ViewPager = rootView.findViewById(R.id.view_pager_virtuol_instruction)

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentVirtuolInstructionBinding {
            InstructionPagerBinding.bind(view)
            return FragmentVirtuolInstructionBinding(view as ConstraintLayout)
        }
    }
}
