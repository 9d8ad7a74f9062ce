/*
 * Shows the assistance services as five swipeable tabs and opens on the tab the caller asked for.
 * The pager gets its adapter before the tab layout is linked, so the tabs take their titles from
 * getPageTitle. Only after that is the starting page chosen.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.uolsolve.solvepager

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.navigation.BaseToolbarActivity
import com.lordetec.uol.meuappuol.ui.logged.productsuol.uolsolve.solvepager.cards.CarFragment
import com.lordetec.uol.meuappuol.ui.logged.productsuol.uolsolve.solvepager.cards.FitnessFragment
import com.lordetec.uol.meuappuol.ui.logged.productsuol.uolsolve.solvepager.cards.FuneralFragment
import com.lordetec.uol.meuappuol.ui.logged.productsuol.uolsolve.solvepager.cards.HouseFragment
import com.lordetec.uol.meuappuol.ui.logged.productsuol.uolsolve.solvepager.cards.NutriFragment
import kotlinx.android.synthetic.main.activity_solve_pager.*

class SolvePagerActivity : BaseToolbarActivity() {

    // Toolbar flags and title handed to the base activity.
    override fun getToolbarContent(): Triple<Boolean, String, Boolean> = Triple(true, "", true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_solve_pager)
        // This is null when the activity starts without extras, which leaves the pager on the
        // first tab. If extras exist but lack the key, getInt returns 0, also the first tab.
        val viewType = intent.extras?.getInt("viewType")

        image_toolbar_base.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_uol_resolve_new
            )
        )
        setupPager(solve_viewpager)

        solve_tabs.setupWithViewPager(solve_viewpager)

        // Runs after setupPager so the position refers to the pages added there; for example, 1
        // opens AUTO E MOTO.
        viewType?.let { solve_viewpager.currentItem = it }
    }

    private fun setupPager(pager: ViewPager) {
        val adapter = SolvePagerAdapter(supportFragmentManager)
        // The order of insertion sets the page positions 0 to 4, and callers' viewType values
        // index into them.
        adapter.addFragment(HouseFragment.newInstance(), "RESIDENCIAL")
        adapter.addFragment(CarFragment.newInstance(), "AUTO E MOTO")
        adapter.addFragment(NutriFragment.newInstance(), "NUTRICIONAL")
        adapter.addFragment(FitnessFragment.newInstance(), "FITNESS")
        adapter.addFragment(FuneralFragment.newInstance(), "FUNERAL")
        pager.adapter = adapter
    }
}
