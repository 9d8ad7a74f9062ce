// Stand-in for the view accessors kotlin-android-extensions would
// generate for res/layout/fragment_products_for_you.xml (the plugin can't run on Kotlin 1.9.25).
package kotlinx.android.synthetic.main.fragment_products_for_you

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R

/**
 * Before onCreateView or after the view is destroyed, requireView() throws here; the plugin's
 * accessors give null.
 */
val Fragment.text_des_prod: TextView get() = requireView().findViewById(R.id.text_des_prod)
val Fragment.recycler_foryou: RecyclerView get() = requireView().findViewById(R.id.recycler_foryou)
val Fragment.ll_for_you_products: LinearLayout get() = requireView().findViewById(R.id.ll_for_you_products)
val Fragment.ll_server_error: LinearLayout get() = requireView().findViewById(R.id.ll_server_error)
val Fragment.btn_back_home: Button get() = requireView().findViewById(R.id.btn_back_home)
val Fragment.text_server_error: TextView get() = requireView().findViewById(R.id.text_server_error)
