// Stand-in for the view accessors kotlin-android-extensions would generate for res/layout/activity_payment_methods.xml (the plugin can't run on Kotlin 1.9.25).
package kotlinx.android.synthetic.main.activity_payment_methods

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R

/**
 * Each read runs findViewById again instead of using the plugin's cache, and an id absent from the
 * layout throws NullPointerException instead of yielding null.
 */
val Activity.rv_products_payment_ticket: RecyclerView get() = findViewById(R.id.rv_products_payment_ticket)
val Activity.ll_new_card: View get() = findViewById(R.id.ll_new_card)
val Activity.ll_new_pix: View get() = findViewById(R.id.ll_new_pix)
val Activity.ll_bullet_pay: View get() = findViewById(R.id.ll_bullet_pay)
val Activity.toolbar_payment_methods: Toolbar get() = findViewById(R.id.toolbar_payment_methods)
val Activity.text_prod_value_payment: TextView get() = findViewById(R.id.text_prod_value_payment)
val Activity.ll_see_payment: View get() = findViewById(R.id.ll_see_payment)
val Activity.view_margin: View get() = findViewById(R.id.view_margin)
val Activity.image_view_show_status: ImageView get() = findViewById(R.id.image_view_show_status)
val Activity.text_view_products: TextView get() = findViewById(R.id.text_view_products)
val Activity.linear_layout_expand: View get() = findViewById(R.id.linear_layout_expand)
val Activity.recycler_products: View get() = findViewById(R.id.recycler_products)
val Activity.rv_cards: RecyclerView get() = findViewById(R.id.rv_cards)
