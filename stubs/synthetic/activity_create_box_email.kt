// Stand-in for the view accessors kotlin-android-extensions would generate for res/layout/activity_create_box_email.xml (the plugin can't run on Kotlin 1.9.25).
package kotlinx.android.synthetic.main.activity_create_box_email

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lordetec.uol.meuappuol.R

/**
 * Every read here calls findViewById afresh, whereas kotlin-android-extensions keeps a
 * per-Activity map of the views it has found and reuses them.
 */
val Activity.textinput_email: TextInputLayout get() = findViewById(R.id.textinput_email)
val Activity.textinput_name: TextInputLayout get() = findViewById(R.id.textinput_name)
val Activity.textinput_password_one: TextInputLayout get() = findViewById(R.id.textinput_password_one)
val Activity.textinput_password_two: TextInputLayout get() = findViewById(R.id.textinput_password_two)
val Activity.edit_email_domain: TextInputEditText get() = findViewById(R.id.edit_email_domain)
val Activity.edit_name: TextInputEditText get() = findViewById(R.id.edit_name)
val Activity.edit_password_one: TextInputEditText get() = findViewById(R.id.edit_password_one)
val Activity.edit_password_two: TextInputEditText get() = findViewById(R.id.edit_password_two)
val Activity.text_password_desc: TextView get() = findViewById(R.id.text_password_desc)
val Activity.image_check_lower: ImageView get() = findViewById(R.id.image_check_lower)
val Activity.image_check_upper: ImageView get() = findViewById(R.id.image_check_upper)
val Activity.image_check_symbols: ImageView get() = findViewById(R.id.image_check_symbols)
val Activity.text_lower_case: TextView get() = findViewById(R.id.text_lower_case)
val Activity.text_upper_case: TextView get() = findViewById(R.id.text_upper_case)
val Activity.text_symbols: TextView get() = findViewById(R.id.text_symbols)
val Activity.btn_create_box_email: Button get() = findViewById(R.id.btn_create_box_email)
