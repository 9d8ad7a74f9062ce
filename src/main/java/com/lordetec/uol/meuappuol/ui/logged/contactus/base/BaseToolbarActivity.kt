/*
 * Wraps each subclass layout in a shared base layout with a toolbar, and gives subclasses hooks
 * for toolbar look, back navigation, analytics, a loading overlay and a server error panel. A
 * subclass calls setContentView with its own layout. The override nests that layout in the base
 * content frame, then sets up the toolbar from the overridable hooks. The loading and error
 * helpers look views up by id, so they work only once a content view holding those ids is in
 * place.
 */
package com.lordetec.uol.meuappuol.ui.logged.contactus.base

import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.Analytics2
import com.lordetec.uol.meuappuol.analytics.logEvent
import com.lordetec.uol.meuappuol.text.setGone
import com.lordetec.uol.meuappuol.text.setVisible

open class BaseToolbarActivity : AppCompatActivity() {

    protected open fun isBackEnabled() = true
    protected open fun isTitleVisible() = false
    /**
     * The triple reads as (show toolbar, title text, show image instead of text); the default
     * hides the toolbar.
     */
    protected open fun getToolbarConfig() = Triple(false, "", false)


    protected open fun getToolbarColor(): Int {
        return ContextCompat.getColor(this, R.color.colortoolbar)
    }

    open fun trackEvent(eventName: String, feature: String) {
        logEvent(eventName, feature = feature)
    }

    open fun trackScreen(name: String) {
        Analytics2.trackScreen(this, name)
    }

    open fun showLoading() {
        findViewById<View>(ViewIds.view_loading_dark).visibility = View.VISIBLE
        // Clears the message so the overlay never shows text left over from an earlier use.
        findViewById<TextView>(ViewIds.tvMessageLoading).text = ""
    }

    open fun hideLoading() {
        findViewById<View>(ViewIds.view_loading_dark).visibility = View.GONE
    }

    open fun showServerError() {
        findViewById<LinearLayout>(ViewIds.ll_server_error).setVisible()
        // Shows the error panel but keeps its button row hidden.
        findViewById<LinearLayout>(ViewIds.ll_button_server_error).setGone()
    }

    open fun hideServerError() {
        findViewById<LinearLayout>(ViewIds.ll_server_error).setGone()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handles the up arrow only while back is enabled; any other item, or a disabled back,
        // falls through to super.
        if (item.itemId == android.R.id.home && isBackEnabled()) {
            onBackPressed()
            // Set right after onBackPressed so the closing transition uses these slide animations.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    // Places the given layout inside the shared base layout that holds the toolbar
    override fun setContentView(layoutResID: Int) {
        // Inflated with no parent because it becomes the root passed to super.setContentView.
        val fullView = layoutInflater.inflate(R.layout.activity_base, null) as CoordinatorLayout
        val activityContainer = fullView.findViewById<FrameLayout>(R.id.activity_content)

        // With attachToRoot true, the subclass layout is added straight into the content frame.
        layoutInflater.inflate(layoutResID, activityContainer, true)
        super.setContentView(fullView)
        // Looked up only after super.setContentView, since the activity's findViewById searches
        // only the installed hierarchy.
        val toolbar = findViewById<Toolbar>(R.id.toolbar_base)
        toolbar.setBackgroundColor(getToolbarColor())

        // Example: Triple(true, "Title", true) shows the image and hides the text; Triple(true,
        // "Title", false) takes the next branch and sets the text; any triple with first false
        // hides the toolbar.
        if (getToolbarConfig().first && getToolbarConfig().third) {
            findViewById<TextView>(ViewIds.text_toolbar_base).visibility = View.GONE
            findViewById<ImageView>(ViewIds.image_toolbar_base).visibility = View.VISIBLE
            setupToolbar(toolbar)
        } else if (getToolbarConfig().first) {
            findViewById<ImageView>(ViewIds.image_toolbar_base).visibility = View.GONE
            findViewById<TextView>(ViewIds.text_toolbar_base).text = getToolbarConfig().second
            setupToolbar(toolbar)
        } else {
            toolbar.visibility = View.GONE
        }
    }

    private fun setupToolbar(toolbar: Toolbar) {
        // Must come first, because supportActionBar stays null until a toolbar is set as the
        // action bar.
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(isBackEnabled())
        supportActionBar?.setDisplayShowTitleEnabled(isTitleVisible())
    }
}
