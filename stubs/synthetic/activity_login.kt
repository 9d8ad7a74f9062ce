// Stand-in for the view accessors kotlin-android-extensions would generate for res/layout/activity_login.xml (the plugin can't run on Kotlin 1.9.25).
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.webkit.WebView
import android.widget.ProgressBar
import com.lordetec.uol.meuappuol.R

val Activity.login_progres: ProgressBar get() = findViewById(R.id.login_progres)
val Activity.webview_login: WebView get() = findViewById(R.id.webview_login)
