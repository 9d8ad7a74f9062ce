// Stand-in for the view accessors kotlin-android-extensions would
// generate for res/layout/activity_contact_us.xml (the plugin can't run on Kotlin 1.9.25).
package kotlinx.android.synthetic.main.activity_contact_us

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R

/**
 * Each accessor runs findViewById on every read; the accessors kotlin-android-extensions generates
 * for an Activity cache the views they find in a map instead.
 */
val Activity.constraint_contact: ConstraintLayout get() = findViewById(R.id.constraint_contact)
val Activity.spinner_reason: Spinner get() = findViewById(R.id.spinner_reason)
val Activity.spinner_product: Spinner get() = findViewById(R.id.spinner_product)
val Activity.spinner_subject: Spinner get() = findViewById(R.id.spinner_subject)
val Activity.edit_text_message: EditText get() = findViewById(R.id.edit_text_message)
val Activity.linear_layout_add_more_archive: LinearLayout get() = findViewById(R.id.linear_layout_add_more_archive)
val Activity.recyclerView_itens_upload: RecyclerView get() = findViewById(R.id.recyclerView_itens_upload)
val Activity.button_send_mail: Button get() = findViewById(R.id.button_send_mail)
val Activity.ll_contact_layout_response: LinearLayout get() = findViewById(R.id.ll_contact_layout_response)
val Activity.image_view_contact_status: ImageView get() = findViewById(R.id.image_view_contact_status)
val Activity.text_contact_status: TextView get() = findViewById(R.id.text_contact_status)
val Activity.text_success_contact_description: TextView get() = findViewById(R.id.text_success_contact_description)
val Activity.btn_back_home: Button get() = findViewById(R.id.btn_back_home)
