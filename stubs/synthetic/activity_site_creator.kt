// Stand-in for the view accessors kotlin-android-extensions would generate for res/layout/activity_site_creator.xml (the plugin can't run on Kotlin 1.9.25).
package kotlinx.android.synthetic.main.activity_site_creator

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R

/**
 * There is no caching; each read finds the view again, and an absent id throws instead of
 * returning null.
 */
val Activity.toolbar_site_creator: Toolbar get() = findViewById(R.id.toolbar_site_creator)
val Activity.loading_site_creator: LinearLayout get() = findViewById(R.id.loading_site_creator)
val Activity.ll_server_error: LinearLayout get() = findViewById(R.id.ll_server_error)
val Activity.text_server_error: TextView get() = findViewById(R.id.text_server_error)
val Activity.btn_back_home: Button get() = findViewById(R.id.btn_back_home)
val Activity.ll_site_creator_status: LinearLayout get() = findViewById(R.id.ll_site_creator_status)
val Activity.recycler_site_creator: RecyclerView get() = findViewById(R.id.recycler_site_creator)
