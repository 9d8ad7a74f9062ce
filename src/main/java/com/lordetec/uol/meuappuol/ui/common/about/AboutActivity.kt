/*
 * Shows a static screen under a toolbar with a fixed title, and closes with a slide animation
 * whether the user presses back or the toolbar's up arrow.
 */
package com.lordetec.uol.meuappuol.ui.common.about

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds

class AboutActivity : AppCompatActivity() {

    /**
     * Calling overridePendingTransition right after finish applies the slide to this exit. Both
     * exit paths come through here, so they animate the same way.
     */
    private fun finishWithSlideAnimation() {
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    override fun onBackPressed() {
        finishWithSlideAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)

        // This must come before the supportActionBar call, which is null until a support action
        // bar is set.
        setSupportActionBar(findViewById(ViewIds.toolbar_base))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<TextView>(ViewIds.text_toolbar_base).text = "Sobre"

        // The up arrow is handled here rather than through the options menu.
        findViewById<Toolbar>(ViewIds.toolbar_base).setNavigationOnClickListener {
            finishWithSlideAnimation()
        }
    }
}
