// Stand-in for the view accessors kotlin-android-extensions would generate for res/layout/activity_domains_list.xml (the plugin can't run on Kotlin 1.9.25).
package kotlinx.android.synthetic.main.activity_domains_list

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lordetec.uol.meuappuol.R

val Activity.tablayout_domains: TabLayout get() = findViewById(R.id.tablayout_domains)
val Activity.viewpager_domains: ViewPager get() = findViewById(R.id.viewpager_domains)
val Activity.ll_empty_generic_error: LinearLayout get() = findViewById(R.id.ll_empty_generic_error)
val Activity.text_message_empty_generic: TextView get() = findViewById(R.id.text_message_empty_generic)
