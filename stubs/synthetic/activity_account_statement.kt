// Stand-in for the view accessors kotlin-android-extensions would generate for res/layout/activity_account_statement.xml (the plugin can't run on Kotlin 1.9.25).
package kotlinx.android.synthetic.main.activity_account_statement

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.lordetec.uol.meuappuol.R

/**
 * Each read calls findViewById again, unlike kotlin-android-extensions, whose generated Activity
 * accessors cache the views they find in a map.
 */
val Activity.toolbar_account_statement: Toolbar get() = findViewById(R.id.toolbar_account_statement)
val Activity.btn_try_again: Button get() = findViewById(R.id.btn_try_again)
val Activity.btn_back_home: Button get() = findViewById(R.id.btn_back_home)
val Activity.ll_container_requets_fail: LinearLayout get() = findViewById(R.id.ll_container_requets_fail)
val Activity.loading_account_statement: ProgressBar get() = findViewById(R.id.loading_account_statement)
val Activity.ll_server_error: LinearLayout get() = findViewById(R.id.ll_server_error)
val Activity.text_server_error: TextView get() = findViewById(R.id.text_server_error)
val Activity.ll_account_statement_success: LinearLayout get() = findViewById(R.id.ll_account_statement_success)
val Activity.recycler_statement: RecyclerView get() = findViewById(R.id.recycler_statement)
