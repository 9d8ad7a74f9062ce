/*
 * Base for activities that share one frame. setContentView wraps the subclass layout inside
 * activity_base, colors its toolbar, and then either installs the toolbar as the action bar or
 * hides it, as overridable hooks decide. The activity implements LoadingView by toggling the
 * viewLoading overlay from that shared layout, so showLoading and hideLoading work only after
 * setContentView has run. Analytics go through trackEvent and trackScreen, which subclasses may
 * override.
 */
package com.lordetec.uol.meuappuol.base2

import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.Analytics2
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen

abstract class BaseActivity : AppCompatActivity(), LoadingView {

    open fun trackEvent(eventName: String) {
        // This calls the imported analytics trackEvent, not itself: this method has no customDimen
        // parameter, so the named argument selects the other function, which gets a fixed
        // productCode dimension.
        trackEvent(eventName, customDimen = mapOf("productCode" to "MUEP"))
    }

    open fun trackScreen(name: String) {
        Analytics2.trackScreen(this, name)
    }

    protected open fun getToolbarColor() = ContextCompat.getColor(this, R.color.colortoolbar)

    override fun showLoading() {
        findViewById<View>(ViewIds.viewLoading).visibility = View.VISIBLE
        // Blanking tvMessageLoading keeps text set by earlier use from reappearing with the
        // overlay.
        findViewById<TextView>(ViewIds.tvMessageLoading).text = ""
    }

    override fun hideLoading() {
        findViewById<View>(ViewIds.viewLoading).visibility = View.GONE
    }

    /**
     * Pair of (show toolbar, title text); the default hides the toolbar completely.
     */
    protected open fun getToolbarTextConfig() = false to ""

    protected open fun isTitleEnabled() = false

    protected open fun isHomeAsUpEnabled() = true

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Back navigation runs only when the up arrow is enabled; any other item goes to the
        // default handling.
        if (item.itemId == android.R.id.home && isHomeAsUpEnabled()) {
            onBackPressed()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
            return true
        }

        return super.onOptionsItemSelected(item)

    }

    /**
     * The hooks are read here, inside setContentView, so overrides must not depend on state set
     * later in onCreate.
     */
    override fun setContentView(layoutResID: Int) {

        val baseActivity = layoutInflater.inflate(R.layout.activity_base, null) as CoordinatorLayout
        val activityContent = baseActivity.findViewById<FrameLayout>(R.id.activity_content)
        layoutInflater.inflate(layoutResID, activityContent, true)
        super.setContentView(baseActivity)

        val toolbar = findViewById<Toolbar>(R.id.toolbar_base)
        toolbar.setBackgroundColor(getToolbarColor())

        // For example, returning (true, "Profile") sets the title text, makes the toolbar the
        // support action bar and applies the up and title flags; returning (false, anything) just
        // hides the toolbar.
        if (getToolbarTextConfig().first) {
            findViewById<TextView>(ViewIds.text_toolbar_base).text = getToolbarTextConfig().second
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(isHomeAsUpEnabled())
            supportActionBar?.setDisplayShowTitleEnabled(isTitleEnabled())
        } else {
            toolbar.visibility = View.GONE
        }
    }
}
