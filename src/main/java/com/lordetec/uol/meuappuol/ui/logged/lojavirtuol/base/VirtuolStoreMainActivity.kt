/*
 * Store entry activity that reads an optional status string from its launching intent and passes
 * it as a start argument to its navigation graph. The toolbar is set up right after the layout,
 * before navigation is wired. A destination listener then retitles the toolbar for the store list,
 * login and activation instruction screens. The up button acts as back with a reverse slide.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.base

import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.text.setGone
import com.lordetec.uol.meuappuol.text.setVisible
import org.jetbrains.anko.textColor

class VirtuolStoreMainActivity : AppCompatActivity() {

    private lateinit var navController: NavController
    /**
     * Empty until onCreate copies the intent's status extra; if the extra is absent, the start
     * destination still receives an empty string under the status key.
     */
    private var status: String = ""

    private fun setupToolbar(): Unit {
        setSupportActionBar(findViewById(ViewIds.toolbar_base))

        findViewById<ImageView>(ViewIds.image_toolbar_base).setGone()
        findViewById<TextView>(ViewIds.text_toolbar_base).setVisible()
        findViewById<TextView>(ViewIds.text_toolbar_base).text = "Loja Virtuol"
        findViewById<TextView>(ViewIds.text_toolbar_base).textColor =
            ContextCompat.getColor(this, R.color.color_text_black)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
    }

    private fun updateToolbarForDestination(
        activity: VirtuolStoreMainActivity,
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Only titles change here; any other destination keeps the last title set, initially Loja
        // Virtuol from setupToolbar.
        when (destination.id) {
            R.id.emptyDomainInstructionFragment -> {
                activity.findViewById<TextView>(ViewIds.text_toolbar_base).text =
                    "Instrução de ativação"
            }
            R.id.virtuolHomeFragment -> {
                activity.findViewById<TextView>(ViewIds.text_toolbar_base).text = "Minhas lojas"
            }
            R.id.virtuolInstructionHomeFragment -> {
                activity.findViewById<TextView>(ViewIds.text_toolbar_base).text =
                    "Instrução de ativação"
            }
            R.id.virtuolLoginFragment -> {
                activity.findViewById<TextView>(ViewIds.text_toolbar_base).text = "Login"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loja_virtuol_store_main)
        // Runs after setContentView because it looks up the toolbar views in the inflated layout.
        setupToolbar()

        intent?.getStringExtra("status")?.let { status = it }

        val args = Bundle().apply {
            putString("status", status)
        }

        val navFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        navController =  navFragment.navController
        // Reapplies the graph so the start destination receives the status argument
        navController.setGraph(navController.graph, args)
        // Titles follow each destination change through this listener.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            updateToolbarForDestination(this, controller, destination, arguments)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow mirrors back navigation with the left-slide animation; other items fall
        // through to the default handling.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

}
