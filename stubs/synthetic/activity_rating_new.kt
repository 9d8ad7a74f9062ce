// Stand-in for the view accessors kotlin-android-extensions would
// generate for res/layout/activity_rating_new.xml (the plugin can't run on Kotlin 1.9.25).
package kotlinx.android.synthetic.main.activity_rating_new

import android.app.Activity
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lordetec.uol.meuappuol.R

/**
 * Each property searches the view tree on every read, with no cache, and an absent id throws where
 * the plugin would return null.
 */
val Activity.toolbar_rating: Toolbar get() = findViewById(R.id.toolbar_rating)
val Activity.text_rating: TextView get() = findViewById(R.id.text_rating)
val Activity.text_evaluetion_body: TextView get() = findViewById(R.id.text_evaluetion_body)
val Activity.rating_evaluetion: RatingBar get() = findViewById(R.id.rating_evaluetion)
val Activity.text_imp_layout_message: TextInputLayout get() = findViewById(R.id.text_imp_layout_message)
val Activity.text_user_feedback: TextInputEditText get() = findViewById(R.id.text_user_feedback)
val Activity.btn_evaluetion: Button get() = findViewById(R.id.btn_evaluetion)
val Activity.text_view_rating_description: TextView get() = findViewById(R.id.text_view_rating_description)
val Activity.text_no: TextView get() = findViewById(R.id.text_no)
