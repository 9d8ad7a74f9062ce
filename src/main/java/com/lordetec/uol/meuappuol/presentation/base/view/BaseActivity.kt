/*
 * Wraps each subclass's layout inside a shared base layout that carries a toolbar, and gives every
 * screen the same loading, server-error, analytics and up-navigation behaviour. A subclass calls
 * setContentView with its own layout, and that call reads the open hooks (toolbar colour, toolbar
 * state, title and home-as-up flags) once to set up the toolbar. Because the hooks are read inside
 * setContentView, overrides must return their final values before that call. The loading and error
 * methods look views up by id, so they only work once setContentView has run.
 */
package com.lordetec.uol.meuappuol.presentation.base.view

import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.Analytics2
import com.lordetec.uol.meuappuol.text.setGone
import com.lordetec.uol.meuappuol.text.setVisible

open class BaseActivity : AppCompatActivity(), BaseView {

    /**
     * Only reached when getToolbarState says the toolbar is shown, so a hidden toolbar never
     * becomes the support action bar.
     */
    private fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(shouldShowHomeAsUp())
        supportActionBar?.setDisplayShowTitleEnabled(shouldShowTitle())
    }

    open fun trackScreen(name: String) {
        Analytics2.trackScreen(this, name)
    }

    open fun trackEvent(eventName: String, feature: String) {
        Analytics2.sendFirebaseEvent(this, eventName, featureTag = feature)
    }

    open protected fun shouldShowTitle(): Boolean {
        return false
    }

    open protected fun shouldShowHomeAsUp(): Boolean {
        return true
    }

    open protected fun getToolbarColor(): Int {
        return ContextCompat.getColor(this, R.color.colortoolbar)
    }

    override fun showLoading() {
        findViewById<View>(ViewIds.view_loading_dark).visibility = View.VISIBLE
        // Each call also clears the loading message, so text left from an earlier load is not
        // shown again.
        findViewById<TextView>(ViewIds.tvMessageLoading).text = ""
    }

    override fun hideLoading() {
        findViewById<View>(ViewIds.view_loading_dark).visibility = View.GONE
    }

    /**
     * returns if the toolbar should show or not
     * returns the title in case its possible to show
     * returns if it should use a image in the toolbar like a logo
     *
     * eg. SAC (with title)
     * eg. a logo (with image)
     */
    open protected fun getToolbarState(): Triple<Boolean, String, Boolean> {
        // With this default, setContentView hides the toolbar entirely, so subclasses must
        // override this method to get any toolbar.
        return Triple(false, "",false)
    }

    override fun showServerError() {
        findViewById<LinearLayoutCompat>(ViewIds.ll_server_error).setVisible()
    }

    override fun hideServerError() {
        findViewById<LinearLayoutCompat>(ViewIds.ll_server_error).setGone()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // When a subclass turns home-as-up off, the home item falls through to the default
                // handling instead of closing the screen.
                if (shouldShowHomeAsUp()) {
                    onBackPressed()
                    // Runs right after onBackPressed so the slide animation applies to the closing
                    // transition.
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
                    return true
                }
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun setContentView(layoutResID: Int) {
        // The base layout becomes the real root, and the subclass layout is placed inside it.
        val container = layoutInflater.inflate(R.layout.activity_base_default,null) as CoordinatorLayout
        val consoleView = container.findViewById<FrameLayout>(R.id.activity_content)
        // Passing attachToRoot as true adds the subclass layout directly into the activity_content
        // frame.
        layoutInflater.inflate(layoutResID,consoleView,true)
        super.setContentView(container)
        val toolbarBase = findViewById<Toolbar>(R.id.toolbar_base)
        toolbarBase.setBackgroundColor(getToolbarColor())

        // getToolbarState is called up to four times here, so an override should return the same
        // value each time. For example, Triple(true, "SAC", false) shows the text "SAC" and hides
        // the image. Triple(true, "", true) shows the image and hides the text. Any state whose
        // first value is false hides the whole toolbar.
        if (getToolbarState().first && getToolbarState().third){
            findViewById<TextView>(ViewIds.text_toolbar_base).visibility = View.GONE
            findViewById<ImageView>(ViewIds.image_toolbar_base).visibility = View.VISIBLE
            setupToolbar(toolbarBase)
        }else if (getToolbarState().first){
            findViewById<ImageView>(ViewIds.image_toolbar_base).visibility = View.GONE
            findViewById<TextView>(ViewIds.text_toolbar_base).text = getToolbarState().second
            setupToolbar(toolbarBase)
        }
        else
            toolbarBase.visibility = View.GONE
    }

}
