/*
 * Hosts each subclass screen inside a shared base layout that adds a toolbar and a loading
 * overlay, and gives subclasses open hooks to set the toolbar colour, title, up button and title
 * display. setContentView must run first, since the toolbar setup, showLoading and hideLoading all
 * look views up in the hierarchy it builds. Home-button handling and analytics calls go through
 * the same hooks and helpers, so one override changes every screen that extends it.
 */
package com.lordetec.uol.meuappuol.base

import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.analytics.trackEvent

abstract class BaseActivity : AppCompatActivity(), LoadingView {

    /**
     * Each default below can be overridden per screen; setContentView reads them once, when it
     * builds the toolbar.
     */
    protected open fun getToolbarColor(): Int = ContextCompat.getColor(this, R.color.colortoolbar)
    protected open fun isHomeAsUpEnabled(): Boolean = true
    protected open fun shouldShowHomeLogo(): Boolean = false
    protected open fun getToolbarTitleConfig(): Pair<Boolean, String> = false to ""

    open fun trackEvent(eventName: String) {
        // Every event sent through this overload carries the origin dimension set to MUDO.
        trackEvent(eventName, customDimen = mapOf("origin" to "MUDO"))
    }

    override fun hideLoading() {
        findViewById<View>(ViewIds.viewLoading).visibility = View.GONE
    }

    override fun showLoading() {
        findViewById<View>(ViewIds.viewLoading).visibility = View.VISIBLE
        // The message text is cleared on each show, so text from an earlier load is not left on
        // screen.
        findViewById<TextView>(ViewIds.tvMessageLoading).text = ""
    }

    open fun trackScreen(name: String) {
        trackScreen(name, hashMapOf())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                // When up navigation is off, the home item is passed on to the framework instead
                // of being consumed here.
                if (isHomeAsUpEnabled()) {
                    onBackPressed()
                    true
                } else {
                    super.onOptionsItemSelected(item)
                }
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun setContentView(layoutResID: Int) {
        // The base layout's root must be a CoordinatorLayout, or the cast below throws
        // ClassCastException.
        val view = layoutInflater.inflate(R.layout.activity_base, null)
        val container: CoordinatorLayout = view as CoordinatorLayout
        val parentView = container.findViewById<View>(R.id.activity_content) as FrameLayout
        // The screen layout is attached inside the activity_content frame, so it sits under the
        // shared toolbar.
        layoutInflater.inflate(layoutResID, parentView, true)
        super.setContentView(container)
        // This lookup runs after super.setContentView, when the base layout is part of the window.
        val toolbar = findViewById<Toolbar>(R.id.toolbar_base)
        toolbar.setBackgroundColor(getToolbarColor())

        // With the default config (false, ""), the toolbar is hidden and no support action bar is
        // set.
        if (getToolbarTitleConfig().first) {
            findViewById<TextView>(ViewIds.text_toolbar_base).text = getToolbarTitleConfig().second
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(isHomeAsUpEnabled())
            // The built-in title is shown only when shouldShowHomeLogo returns true; the custom
            // TextView always shows the configured title.
            supportActionBar?.setDisplayShowTitleEnabled(shouldShowHomeLogo())
        } else {
            toolbar.visibility = View.GONE
        }
    }
}
