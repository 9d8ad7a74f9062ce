/*
 * Hosts the logged-in store screens, with a NavHostFragment inside the inflated binding supplying
 * the NavController. That controller drives the bottom navigation and a destination listener that
 * retitles the shared toolbar and shows or hides the bottom bar. onCreate inflates the binding,
 * wires navigation, configures the toolbar and only then sets the content view. Fragments can call
 * the public openProductDetails and shareOffer methods to open a product page in
 * WebViewContainerActivity or share it as plain text.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.base

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.binding.VirtuolLoggedBaseBinding
import com.lordetec.uol.meuappuol.text.setGone
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.text.setVisibleOrGone
import com.lordetec.uol.meuappuol.ui.common.webviewcontainer.WebViewContainerActivity
import com.lordetec.uol.meuappuol.utils.FormatUtils
import org.jetbrains.anko.textColor

class VirtuolLoggedBaseActivity : AppCompatActivity() {

    private lateinit var navController: NavController
    /**
     * Public and lateinit, so it must be assigned in onCreate before setupNavigation, setupToolbar
     * or any fragment uses it; earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VirtuolLoggedBaseBinding

    fun setupNavigation(): Unit {
        val navFragment =
            supportFragmentManager.findFragmentById(binding.navHost.id) as NavHostFragment
        navController =  navFragment.navController
        // Re-sets the graph the controller already holds, without arguments, which clears the back
        // stack and navigates to its start destination.
        navController.setGraph(navController.graph)
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            updateToolbarForDestination(this, controller, destination, arguments)
        }
        // Bottom navigation item ids are matched to destination ids, so tapping an item navigates
        // through this controller and fires the listener above.
        binding.bottomNavigation.setupWithNavController(navController)
    }

    private fun updateToolbarForDestination(
        activity: VirtuolLoggedBaseActivity,
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Destinations not listed here leave the title and bottom bar as the previous destination
        // set them; login, instruction and variation screens hide the bar, while products, report,
        // plan and orders show it.
        when (destination.id) {
            R.id.virtuolInstructionHomeFragment -> {
                activity.binding.root.findViewById<TextView>(ViewIds.text_toolbar_base).text =
                    "Instrução de ativação"
                activity.binding.bottomNavigation.setGone()
            }
            R.id.productManagementFragment -> {
                activity.binding.root.findViewById<TextView>(ViewIds.text_toolbar_base).text =
                    "Produtos"
                activity.binding.bottomNavigation.setVisibleOrGone(true)
            }
            R.id.virtuolLoginFragment -> {
                activity.binding.root.findViewById<TextView>(ViewIds.text_toolbar_base).text = "Login"
                activity.binding.bottomNavigation.setGone()
            }
            R.id.virtuolDashboardFragment -> {
                activity.binding.root.findViewById<TextView>(ViewIds.text_toolbar_base).text =
                    "Relatório"
                activity.binding.bottomNavigation.setVisibleOrGone(true)
            }
            R.id.virtuolDetailsFragment -> {
                activity.binding.root.findViewById<TextView>(ViewIds.text_toolbar_base).text =
                "Plano"
                activity.binding.bottomNavigation.setVisibleOrGone(true)
            }
            R.id.virtuolOrderFragment -> {
                activity.binding.root.findViewById<TextView>(ViewIds.text_toolbar_base).text =
                    "Pedidos"
                activity.binding.bottomNavigation.setVisibleOrGone(true)
            }
            R.id.emptyDomainInstructionFragment -> {
                activity.binding.root.findViewById<TextView>(ViewIds.text_toolbar_base).text =
                    "Instrução de ativação"
                activity.binding.bottomNavigation.setGone()
            }
            R.id.productVariationFragment -> {
                activity.binding.root.findViewById<TextView>(ViewIds.text_toolbar_base).text =
                    "Variações ativas"
                activity.binding.bottomNavigation.setGone()
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.root.findViewById(ViewIds.toolbar_base))

        binding.root.findViewById<ImageView>(ViewIds.image_toolbar_base).setGone()
        binding.root.findViewById<TextView>(ViewIds.text_toolbar_base).setVisible()
        // Default title; the destination listener replaces it whenever navigation reaches one of
        // its listed destinations.
        binding.root.findViewById<TextView>(ViewIds.text_toolbar_base).text = "Plano"
        binding.root.findViewById<TextView>(ViewIds.text_toolbar_base).textColor =
            ContextCompat.getColor(this, R.color.color_text_black)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
    }

    fun openProductDetails(productId: Int, storeDomain: String) {
        val productUrl = "$storeDomain/detalhes.asp?IdProduto=$productId"
        val urlWithProtocol = if (!productUrl.startsWith("http://") && !productUrl.startsWith("https://"))
            "http://$productUrl" else productUrl
        val intent = Intent(this, WebViewContainerActivity::class.java).apply {
            putExtra("url", urlWithProtocol)
            putExtra("Nofilters", true)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    fun shareOffer(productName: String, productPrice: Double, productId: Int, storeDomain: String) {
        val sendIntent = Intent("android.intent.action.SEND")
        val text = "CONFIRA ESSA OFERTA! \n" +
                "$productName, " +
                "por apenas R$${FormatUtils.formatCurrency(productPrice)}!\n" +
                "${storeDomain}/detalhes.asp?IdProduto=${productId}"
        sendIntent.type = "text/plain"
        sendIntent.putExtra("android.intent.extra.SUBJECT", "Oferta imperdível")
        sendIntent.putExtra("android.intent.extra.TEXT", text)
        // The chooser makes the user pick the receiving app each time instead of using a
        // remembered default.
        startActivity(Intent.createChooser(sendIntent, "Compartilhar via:"))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow reports android.R.id.home and is treated as back navigation with
        // the left-slide animation; every other item goes to the default handling.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated first because both setup methods read views from it; the
        // content view is set last.
        binding = VirtuolLoggedBaseBinding.inflate(layoutInflater)
        setupNavigation()
        setupToolbar()
        setContentView(binding.root)
    }

}
