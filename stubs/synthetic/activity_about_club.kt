// Stand-in for the view accessors kotlin-android-extensions would generate for res/layout/activity_about_club.xml (the plugin can't run on Kotlin 1.9.25).
package kotlinx.android.synthetic.main.activity_about_club

import android.app.Activity
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R

val Activity.progressbar_about_club: ProgressBar get() = findViewById(R.id.progressbar_about_club)
val Activity.recycler_view_about_club: RecyclerView get() = findViewById(R.id.recycler_view_about_club)
