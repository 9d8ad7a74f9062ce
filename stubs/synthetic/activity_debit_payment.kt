// Stand-in for the view accessors kotlin-android-extensions would generate for res/layout/activity_debit_payment.xml (the plugin can't run on Kotlin 1.9.25).
package kotlinx.android.synthetic.main.activity_debit_payment

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R

/**
 * Each read calls findViewById again; kotlin-android-extensions caches the views it finds for each
 * Activity instead.
 */
val Activity.loading_debit_payment: View get() = findViewById(R.id.loading_debit_payment)
val Activity.toolbar_debit_product: Toolbar get() = findViewById(R.id.toolbar_debit_product)
val Activity.btn_back_home: View get() = findViewById(R.id.btn_back_home)
val Activity.ll_debit_payment_is_empty: View get() = findViewById(R.id.ll_debit_payment_is_empty)
val Activity.ll_server_error: View get() = findViewById(R.id.ll_server_error)
val Activity.text_server_error: TextView get() = findViewById(R.id.text_server_error)
val Activity.ll_debit_payment: View get() = findViewById(R.id.ll_debit_payment)
val Activity.recycler_debit: RecyclerView get() = findViewById(R.id.recycler_debit)
