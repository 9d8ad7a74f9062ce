/*
 * Pager adapter backed by two parallel lists, one of fragments and one of tab titles, which
 * addFragment fills in pairs. Only the current page is resumed; the others go no further than
 * started.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.uolsolve.solvepager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.util.ArrayList

class SolvePagerAdapter(
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList<Fragment>()

    private val titles = ArrayList<String>()

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    // Makes the pager rebuild its pages whenever the data set changes.
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    /**
     * Adds to both lists together so they stay the same length and each position gives a matching
     * fragment and title.
     */
    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }
}
