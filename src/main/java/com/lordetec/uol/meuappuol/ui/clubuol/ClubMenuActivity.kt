/*
 * Hosts the club section, where a bottom navigation bar is bound to a NavController. onCreate
 * reads an optional notification extra and shows a logo-only toolbar. It then passes that
 * notification to the graph's start destination. A destination listener shows or hides the shared
 * toolbar and sends a Firebase event for each known tab. The search menu item opens SearchActivity
 * with a prompt title.
 */
package com.lordetec.uol.meuappuol.ui.clubuol

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.Analytics2
import com.lordetec.uol.meuappuol.text.setGone
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.ui.clubuol.search.SearchActivity

class ClubMenuActivity : AppCompatActivity() {
    /**
     * Assigned only in setupNavigation. Reading it before onCreate finishes throws because it is
     * lateinit.
     */
    private lateinit var navController: NavController
    /**
     * Stays empty when the launching intent has no "notification" extra.
     */
    private var notification: String = ""

    /**
     * Every event carries the fixed code "CBME" as its last argument.
     */
    private fun sendAnalytics(name: String, label: String = "") {
        Analytics2.sendFirebaseEvent(this, name, label, "CBME")
    }

    private fun setupNavigation(notification: String) {
        navController =
            Navigation.findNavController(this, R.id.nav_host_fragment_club)

        val bundle = Bundle().apply {
            putString("notification", notification)
        }
        // Re-applies the current graph so its start destination receives the arguments
        navController.setGraph(navController.graph, bundle)

        // The listener also runs for the current destination as soon as it is added. Only the
        // profile screen hides the toolbar. Destinations not listed keep the toolbar visible and
        // send no event.
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            when (destination.id) {
                R.id.nav_highlights -> {
                    findViewById<Toolbar>(ViewIds.toolbar_base).setVisible()
                    sendAnalytics(getString(R.string.club_cupons_home_analytics))
                }
                R.id.my_uol -> {
                    findViewById<Toolbar>(ViewIds.toolbar_base).setVisible()
                    sendAnalytics(getString(R.string.club_my_uol_analytics))
                }
                R.id.favorites -> {
                    findViewById<Toolbar>(ViewIds.toolbar_base).setVisible()
                    sendAnalytics(getString(R.string.club_favorite_analytics))
                }
                R.id.profileFragment -> {
                    findViewById<Toolbar>(ViewIds.toolbar_base).setGone()
                    sendAnalytics(getString(R.string.screen_name_profile))
                }
                else -> {
                    findViewById<Toolbar>(ViewIds.toolbar_base).setVisible()
                }
            }
        }

        val navView: BottomNavigationView = findViewById(ViewIds.bottom_navigation)
        // Links the bottom bar to the controller, so tab taps navigate and the selected item
        // follows the current destination.
        navView.setupWithNavController(navController)
    }

    private fun setupToolbar() {
        val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(ViewIds.toolbar_base)
        setSupportActionBar(toolbar)
        findViewById<ImageView>(ViewIds.image_toolbar_base).setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_clube_uol_new
            )
        )
        findViewById<TextView>(ViewIds.text_toolbar_base).setGone()
        findViewById<ImageView>(ViewIds.image_toolbar_base).setVisible()
        // An empty title stops the action bar from showing the activity label next to the logo.
        supportActionBar?.title = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the toolbar and navigation setup look up their views. The
        // notification must be read before setupNavigation, which receives it.
        setContentView(R.layout.activity_clube_menu)
        intent?.let {
            it.getStringExtra("notification")?.let { notif ->
                notification = notif
            }
        }
        setupToolbar()
        setupNavigation(notification)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu_club_search, menu)
        // Returning true makes the inflated search menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The search item sends its analytics event before launching the search screen. The method
        // returns false for every item, including search.
        when (item.itemId) {
            R.id.action_search -> {
                sendAnalytics(getString(R.string.club_menu_search_analytics))
                val extra = "O que você procura?"
                val intent = Intent(this, SearchActivity::class.java)
                // SearchActivity receives its heading under the key "searchTitle".
                intent.putExtra("searchTitle", extra)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
            }
            else -> return false
        }
        return false
    }
}
