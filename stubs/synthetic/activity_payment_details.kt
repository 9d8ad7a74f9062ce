// Stand-in for the view accessors kotlin-android-extensions would generate for res/layout/activity_payment_details.xml (the plugin can't run on Kotlin 1.9.25).
package kotlinx.android.synthetic.main.activity_payment_details

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.lordetec.uol.meuappuol.R

/**
 * Lookups are uncached and throw on a missing id; the plugin caches them and gives null.
 */
val Activity.ll_payment_details: NestedScrollView get() = findViewById(R.id.ll_payment_details)
val Activity.linear_layout_expand: LinearLayout get() = findViewById(R.id.linear_layout_expand)
val Activity.view_margin: View get() = findViewById(R.id.view_margin)
val Activity.text_view_products: TextView get() = findViewById(R.id.text_view_products)
val Activity.recycler_products: RecyclerView get() = findViewById(R.id.recycler_products)
val Activity.image_view_show_status: ImageView get() = findViewById(R.id.image_view_show_status)
