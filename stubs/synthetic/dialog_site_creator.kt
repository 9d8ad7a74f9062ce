// Stand-in for the view accessors kotlin-android-extensions would generate for res/layout/dialog_site_creator.xml (the plugin can't run on Kotlin 1.9.25).
package kotlinx.android.synthetic.main.dialog_site_creator.view

import android.view.View
import android.widget.TextView
import com.lordetec.uol.meuappuol.R

val View.text_edit_site: TextView get() = findViewById(R.id.text_edit_site)
val View.text_visit_site: TextView get() = findViewById(R.id.text_visit_site)
val View.text_stat_site: TextView get() = findViewById(R.id.text_stat_site)
