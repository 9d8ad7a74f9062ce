/*
 * Supplies the product tabs to a ViewPager. The page count and titles come from addFragment calls,
 * while getItem builds a new ForYouFragment or CompanyProductsFragment by position rather than
 * returning the stored fragments. Only the current page is resumed.
 */
package com.lordetec.uol.meuappuol.ui.common.productssale

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class ProductsPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        var fragment: Fragment? = null
        when (position) {
            0 -> {
                fragment = ForYouFragment()
            }
            1 -> {
                fragment = CompanyProductsFragment()
            }
        }

        // Any position other than 0 or 1 leaves fragment null and throws here, so no more than two
        // fragments may be added.
        return fragment!!
    }

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    /**
     * POSITION_NONE makes the pager drop and recreate every page on each notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
