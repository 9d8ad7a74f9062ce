/*
 * Hosts the two product tabs in a ViewPager linked to a TabLayout, opening on the page index given
 * in the "controlTab" extra. Both the back image and the system back key finish the activity with
 * a slide animation.
 */
package com.lordetec.uol.meuappuol.ui.common.productssale

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds

class ProductContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // A missing extra gives 0, which is the ForYouFragment page. A value of 1 selects the
        // business page, following the order in which addFragment is called.
        val controlTabIntent = intent.getIntExtra("controlTab", 0)
        val viewPager = findViewById<ViewPager>(ViewIds.pp)
        setupViewPager(viewPager)
        val tabs = findViewById<TabLayout>(ViewIds.tabss)
        tabs.setupWithViewPager(findViewById<ViewPager>(ViewIds.pp))
        // The page is selected only after the adapter is set, so the index refers to an existing
        // page.
        findViewById<ViewPager>(ViewIds.pp).currentItem = controlTabIntent
        findViewById<ImageView>(ViewIds.image_back_products).setOnClickListener { onBackImageClick(this, it) }
    }
    private fun onBackImageClick(activity: ProductContainerActivity, v: View) {
        activity.finishWithAnimation()
    }

    override fun onBackPressed() {
        finishWithAnimation()
    }

    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = ProductsPagerAdapter(supportFragmentManager)
        adapter.addFragment(ForYouFragment(), resources.getString(R.string.tab_para_voce))
        adapter.addFragment(CompanyProductsFragment(), resources.getString(R.string.tab_para_seu_negocio))
        viewPager.adapter = adapter
    }

    private fun finishWithAnimation() {
        finish()
        // The transition override is called right after finish so the slide animations replace the
        // default exit transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }
}
