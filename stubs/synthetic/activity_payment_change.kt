// Stand-in for the view accessors kotlin-android-extensions would generate for res/layout/activity_payment_change.xml (the plugin can't run on Kotlin 1.9.25).
package kotlinx.android.synthetic.main.activity_payment_change

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R

val Activity.btn_back_home: Button get() = findViewById(R.id.btn_back_home)
val Activity.recycler_products_group: RecyclerView get() = findViewById(R.id.recycler_products_group)
