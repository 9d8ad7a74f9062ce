/*
 * Toolbar base for activities, built on the same activity_base shell. It adds a third toolbar
 * choice, where an image replaces the text title. setContentView inflates the subclass layout into
 * activity_content and then reads getToolbarContent to pick one of three states: image toolbar,
 * text toolbar, or no toolbar. Events go to Firebase under a fixed product code, with optional
 * content.
 */
package com.lordetec.uol.meuappuol.navigation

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
import com.lordetec.uol.meuappuol.analytics.trackScreen

abstract class BaseToolbarActivity : AppCompatActivity() {

    open fun trackEvent(eventName: String, content: String = "") {
        // The content defaults to an empty string when callers pass only the event name.
        Analytics2.sendFirebaseEvent(this, eventName, content, "MURS")
    }

    /**
     * Event with the default content and product code, as the solve home cards send it.
     */
    fun trackEventWithDefault(eventName: String) = trackEvent(eventName)

    open fun trackScreen(name: String) {
        Analytics2.trackScreen(this, name)
    }

    protected open fun getToolbarColor() = ContextCompat.getColor(this, R.color.colortoolbar)

    /**
     * This must run after super.setContentView, because the toolbar it installs comes from the
     * inflated shell.
     */
    private fun configureToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(isHomeAsUpEnabled())
        supportActionBar?.setDisplayShowTitleEnabled(isTitleEnabled())
    }

    /**
     * Triple of (show toolbar, title text, show image instead of text); the default hides the
     * toolbar.
     */
    protected open fun getToolbarContent() = Triple(false, "", false)

    protected open fun isTitleEnabled() = false

    protected open fun isHomeAsUpEnabled() = true

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home && isHomeAsUpEnabled()) {
            onBackPressed()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
            return true
        }

        return super.onOptionsItemSelected(item)

    }

    override fun setContentView(layoutResID: Int) {

        val baseActivity = layoutInflater.inflate(R.layout.activity_base, null) as CoordinatorLayout
        val activityContent = baseActivity.findViewById<FrameLayout>(R.id.activity_content)
        layoutInflater.inflate(layoutResID, activityContent, true)
        super.setContentView(baseActivity)

        val toolbar = findViewById<Toolbar>(R.id.toolbar_base)
        toolbar.setBackgroundColor(getToolbarColor())

        // Traced cases: (true, "x", true) hides the text view, shows the image and ignores the
        // title string. (true, "Help", false) shows "Help" and hides the image. (false, _, _)
        // hides the toolbar whatever the third value is.
        if (getToolbarContent().first && getToolbarContent().third) {
            findViewById<TextView>(ViewIds.text_toolbar_base).visibility = View.GONE
            findViewById<ImageView>(ViewIds.image_toolbar_base).visibility = View.VISIBLE
            configureToolbar(toolbar)
        } else if (getToolbarContent().first) {
            findViewById<ImageView>(ViewIds.image_toolbar_base).visibility = View.GONE
            findViewById<TextView>(ViewIds.text_toolbar_base).text = getToolbarContent().second
            configureToolbar(toolbar)
        } else {
            toolbar.visibility = View.GONE
        }
    }
}
