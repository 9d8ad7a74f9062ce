// Stand-in for the view accessors kotlin-android-extensions would generate for res/layout/activity_solve_pager.xml (the plugin can't run on Kotlin 1.9.25).
package kotlinx.android.synthetic.main.activity_solve_pager

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lordetec.uol.meuappuol.R

val Activity.image_toolbar_base: ImageView get() = findViewById(R.id.image_toolbar_base)
val Activity.solve_tabs: TabLayout get() = findViewById(R.id.solve_tabs)
val Activity.solve_viewpager: ViewPager get() = findViewById(R.id.solve_viewpager)
