/*
 * Backs the domains ViewPager with fragments and tab titles supplied through addFragment. The two
 * lists grow together, so index i gives both a fragment and its title. getItem returns the stored
 * instance rather than creating a new one.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

// 1: only the visible page is resumed
internal class DomainsPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager, 1) {

    private val fragmentList: ArrayList<Fragment> = ArrayList()
    private val titles: ArrayList<String> = ArrayList()

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getCount() = fragmentList.size

    // -2 marks every page as changed, so all pages are rebuilt
    override fun getItemPosition(`object`: Any) = -2

    override fun getPageTitle(position: Int): CharSequence = titles[position]


    fun addFragment(fragment: Fragment, title: String) {
        fragmentList.add(fragment)
        titles.add(title)
    }
}
