// Stand-in for the view accessors kotlin-android-extensions would
// generate for res/layout/fragment_for_your_company.xml (the plugin can't run on Kotlin 1.9.25).
package kotlinx.android.synthetic.main.fragment_for_your_company

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R

/**
 * requireView() throws IllegalStateException when the fragment has no view, whereas the plugin
 * reads getView() and yields null.
 */
val Fragment.text_company_prod: TextView get() = requireView().findViewById(R.id.text_company_prod)
val Fragment.recycler_foryour_company: RecyclerView get() = requireView().findViewById(R.id.recycler_foryour_company)
val Fragment.ll_your_bussiness_products: LinearLayout get() = requireView().findViewById(R.id.ll_your_bussiness_products)
val Fragment.ll_server_error: LinearLayout get() = requireView().findViewById(R.id.ll_server_error)
val Fragment.btn_back_home: Button get() = requireView().findViewById(R.id.btn_back_home)
val Fragment.text_server_error: TextView get() = requireView().findViewById(R.id.text_server_error)
