// Stand-in for the view accessors kotlin-android-extensions would generate for res/layout/dialog_email_professional.xml (the plugin can't run on Kotlin 1.9.25).
package kotlinx.android.synthetic.main.dialog_email_professional

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lordetec.uol.meuappuol.R

val Dialog.image_success: ImageView get() = findViewById(R.id.image_success)
val Dialog.viewLoading: View get() = findViewById(R.id.viewLoading)
val Dialog.message_dialog_subtitle: TextView get() = findViewById(R.id.message_dialog_subtitle)
val Dialog.btn_ok: Button get() = findViewById(R.id.btn_ok)
val Dialog.ll_next: LinearLayout get() = findViewById(R.id.ll_next)
