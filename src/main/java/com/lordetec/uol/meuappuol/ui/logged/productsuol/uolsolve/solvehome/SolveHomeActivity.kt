/*
 * Home screen for the assistance services. Each card opens SolvePagerActivity on its matching tab
 * and logs an analytics event, and the call button hands a fixed number to Dialer. After the
 * layout is set, the toolbar image is replaced with this product's icon.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.uolsolve.solvehome

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.enums.InsuranceType
import com.lordetec.uol.meuappuol.navigation.BaseToolbarActivity
import com.lordetec.uol.meuappuol.text.Dialer
import com.lordetec.uol.meuappuol.ui.logged.productsuol.uolsolve.solvepager.SolvePagerActivity
import kotlinx.android.synthetic.main.activity_solve_home.*

class SolveHomeActivity : BaseToolbarActivity() {

    // Toolbar flags and title handed to the base activity.
    override fun getToolbarContent(): Triple<Boolean, String, Boolean> = Triple(true, "", true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_solve_home)
        trackScreen(getString(R.string.analytics_uol_resolve_home))
        // Must come after setContentView, because the synthetic view references resolve against
        // the inflated layout.
        image_toolbar_base.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_uol_resolve_new
            )
        )

        // Each card passes its InsuranceType index, which SolvePagerActivity uses directly as the
        // page position. These indices must therefore match the order of the addFragment calls in
        // its setupPager.
        card_car.setOnClickListener {
            openSolvePager(InsuranceType.CAR.index)
            trackEventWithDefault("assistencia_auto_moto")
        }
        card_home.setOnClickListener {
            openSolvePager(InsuranceType.HOUSE.index)
            trackEventWithDefault("assistencia_residencial")
        }
        card_funeral.setOnClickListener {
            openSolvePager(InsuranceType.FUNERAL.index)
            trackEventWithDefault("assistencia_funeral")
        }
        card_fitness.setOnClickListener {
            openSolvePager(InsuranceType.FITNESS.index)
            trackEventWithDefault("assistencia_fitness")
        }
        card_nutri.setOnClickListener {
            openSolvePager(InsuranceType.NUTRI.index)
            trackEventWithDefault("assistencia_nutricional")
        }
        btn_call.setOnClickListener {
            Dialer.call(this@SolveHomeActivity, "55500100")
            trackEventWithDefault("ligar")
        }
    }

    private fun openSolvePager(viewType: Int) {
        val intent = Intent(this, SolvePagerActivity::class.java)
        // SolvePagerActivity reads this back under the same "viewType" key.
        intent.putExtra("viewType", viewType)
        startActivity(intent)
        // Called right after startActivity so the slide animations replace the default transition
        // for this launch only.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }
}
