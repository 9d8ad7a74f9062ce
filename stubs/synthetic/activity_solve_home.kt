// Stand-in for the view accessors kotlin-android-extensions would generate for res/layout/activity_solve_home.xml (the plugin can't run on Kotlin 1.9.25).
package kotlinx.android.synthetic.main.activity_solve_home

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.lordetec.uol.meuappuol.R

/**
 * Views are found anew on every read and a missing id throws; the plugin caches them and returns
 * null.
 */
val Activity.image_toolbar_base: ImageView get() = findViewById(R.id.image_toolbar_base)
val Activity.card_car: MaterialCardView get() = findViewById(R.id.card_car)
val Activity.card_home: MaterialCardView get() = findViewById(R.id.card_home)
val Activity.card_funeral: MaterialCardView get() = findViewById(R.id.card_funeral)
val Activity.card_fitness: MaterialCardView get() = findViewById(R.id.card_fitness)
val Activity.card_nutri: MaterialCardView get() = findViewById(R.id.card_nutri)
val Activity.btn_call: MaterialButton get() = findViewById(R.id.btn_call)
