// Stand-in for the view accessors kotlin-android-extensions would generate for res/layout/activity_menu_logged.xml (the plugin can't run on Kotlin 1.9.25).
package kotlinx.android.synthetic.main.activity_menu_logged

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R

/**
 * Every read repeats findViewById with no cache, and a view absent from the current layout throws
 * NullPointerException, where the plugin caches views and returns null.
 */
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.drawer_layout: DrawerLayout get() = findViewById(R.id.drawer_layout)
val Activity.nav_notifications: View get() = findViewById(R.id.nav_notifications)
val Activity.menu_loading: View get() = findViewById(R.id.menu_loading)
val Activity.recycler_notification: RecyclerView get() = findViewById(R.id.recycler_notification)
val Activity.loading_notification: ProgressBar get() = findViewById(R.id.loading_notification)
val Activity.tela_notificacao_notfound: TextView get() = findViewById(R.id.tela_notificacao_notfound)
val Activity.text_clear_notification: TextView get() = findViewById(R.id.text_clear_notification)
val Activity.select_notifications: View get() = findViewById(R.id.select_notifications)
val Activity.text_cancel: TextView get() = findViewById(R.id.text_cancel)
val Activity.ll_container_button_delete: View get() = findViewById(R.id.ll_container_button_delete)
val Activity.btn_delete: Button get() = findViewById(R.id.btn_delete)
val Activity.imageButton: ImageButton get() = findViewById(R.id.imageButton)
