// Stand-in for the view accessors kotlin-android-extensions would generate for res/layout/activity_search.xml (the plugin can't run on Kotlin 1.9.25).
package kotlinx.android.synthetic.main.activity_search

import android.app.Activity
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R

/**
 * Nothing is cached, so every access repeats the lookup, and a missing view throws instead of
 * coming back as null as it would with the plugin.
 */
val Activity.aut_name_partner: AutoCompleteTextView get() = findViewById(R.id.aut_name_partner)
val Activity.recycler_coupons: RecyclerView get() = findViewById(R.id.recycler_coupons)
val Activity.relative_search_error: RelativeLayout get() = findViewById(R.id.relative_search_error)
val Activity.ll_server_error: LinearLayout get() = findViewById(R.id.ll_server_error)
val Activity.text_server_error: TextView get() = findViewById(R.id.text_server_error)
val Activity.btn_back_home: Button get() = findViewById(R.id.btn_back_home)
val Activity.image_search: ImageView get() = findViewById(R.id.image_search)
val Activity.image_toolbar_base: ImageView get() = findViewById(R.id.image_toolbar_base)
val Activity.toolbar_base: Toolbar get() = findViewById(R.id.toolbar_base)
