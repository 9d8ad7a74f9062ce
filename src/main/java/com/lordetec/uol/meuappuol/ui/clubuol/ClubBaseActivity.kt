/*
 * Provides an abstract base activity that wraps each subclass layout in the shared activity_base
 * layout, which holds the toolbar and the loading overlay. setContentView reads the overridable
 * toolbar hooks to choose among three toolbar styles: logo image, text title, or no toolbar. Hooks
 * must already return their final values when setContentView runs. showLoading and hideLoading
 * look up the overlay by id, so they need setContentView to have run first.
 */
package com.lordetec.uol.meuappuol.ui.clubuol

import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.Analytics2
import com.lordetec.uol.meuappuol.analytics.ScreenType
import com.lordetec.uol.meuappuol.analytics.trackEvent
import java.util.HashMap

abstract class ClubBaseActivity : AppCompatActivity(), LoadingView {

    /**
     * A null label is sent as an empty contentType. Each call that omits customDimen gets its own
     * new empty map.
     */
    open fun analyticsEvents(
        eventName: String,
        label: String? = null,
        screenType: ScreenType? = null,
        customDimen: MutableMap<String, String> = HashMap()
    ) {
        this.trackEvent(
            eventName,
            contentType = label ?: "",
            screenType = screenType,
            customDimen = customDimen
        )
    }


    /**
     * Passes this activity as the context, with the screen name and dimensions, to
     * Analytics2.trackScreen.
     */
    open fun analyticsScreen(
        name: String,
        customDimen: MutableMap<String, String> = HashMap()
    ) {
        Analytics2.trackScreen(this, name, customDimen)
    }

    /**
     * The first flag shows the toolbar, the second value is its title text, and the third flag
     * shows the image instead of the text. The default hides the toolbar.
     */
    protected open fun getToolbarConfig(): Triple<Boolean, String, Boolean> {
        return Triple(false, "", false)
    }

    protected open fun getToolbarColor(): Int {
        return ContextCompat.getColor(this, R.color.colortoolbar)
    }

    /**
     * Read both when the toolbar is set up and when the home item is handled.
     */
    protected open fun isHomeAsUpEnabled() = true

    protected open fun isTitleEnabled() = false

    private fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(isHomeAsUpEnabled())
        supportActionBar?.setDisplayShowTitleEnabled(isTitleEnabled())
    }

    override fun showLoading() {
        findViewById<View>(ViewIds.view_loading_dark).visibility = View.VISIBLE
        // Also clears any message left over from an earlier use of the overlay.
        findViewById<TextView>(ViewIds.tvMessageLoading).text = ""
    }

    override fun hideLoading() {
        findViewById<View>(ViewIds.view_loading_dark).visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is handled here only if up navigation is enabled. Otherwise it falls
        // through to the superclass.
        if (item.itemId == android.R.id.home && isHomeAsUpEnabled()) {
            onBackPressed()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setContentView(layoutResID: Int) {
        // The base layout is inflated without a parent and becomes the window content in
        // super.setContentView.
        val coordinatorLayoutView = layoutInflater.inflate(R.layout.activity_base, null) as CoordinatorLayout
        val activityContainer = coordinatorLayoutView.findViewById(R.id.activity_content) as FrameLayout
        // Attaching to the container places the subclass layout inside activity_content.
        layoutInflater.inflate(layoutResID, activityContainer, true)

        super.setContentView(coordinatorLayoutView)

        val toolbar = findViewById<Toolbar>(R.id.toolbar_base)

        // The color is applied even when the toolbar is later hidden.
        toolbar.setBackgroundColor(getToolbarColor())

        // getToolbarConfig is called up to four times, so it should return the same values on
        // every call. For example, (true, "Cupons", false) hides the image and shows "Cupons",
        // while (false, any, any) hides the toolbar and never sets a support action bar.
        if (getToolbarConfig().first && getToolbarConfig().third) {
            findViewById<TextView>(ViewIds.text_toolbar_base).visibility = View.GONE
            findViewById<ImageView>(ViewIds.image_toolbar_base).visibility = View.VISIBLE
            setupToolbar(toolbar)
        } else if (getToolbarConfig().first) {
            findViewById<ImageView>(ViewIds.image_toolbar_base).visibility =
                View.GONE
            findViewById<TextView>(ViewIds.text_toolbar_base).text =
                getToolbarConfig().second
            setupToolbar(toolbar)
        } else {
            toolbar.visibility = View.GONE
        }
    }
}
