// Stand-in for the view accessors kotlin-android-extensions would generate for res/layout/activity_domain_home.xml (the plugin can't run on Kotlin 1.9.25).
package kotlinx.android.synthetic.main.activity_domain_home

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.lordetec.uol.meuappuol.R

val Activity.logo_product: ImageView get() = findViewById(R.id.logo_product)
val Activity.btn_my_domains: Button get() = findViewById(R.id.btn_my_domains)
val Activity.text_saibamais: TextView get() = findViewById(R.id.text_saibamais)
