// Stand-in for the view accessors kotlin-android-extensions would generate for res/layout/activity_payment.xml (the plugin can't run on Kotlin 1.9.25).
package kotlinx.android.synthetic.main.activity_payment

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.lordetec.uol.meuappuol.R

/**
 * There is no view cache here: each property calls findViewById anew, and a missing id throws
 * rather than giving the plugin's null.
 */
val Activity.toolbarpayment: Toolbar get() = findViewById(R.id.toolbarpayment)
val Activity.btn_back_user_account: Button get() = findViewById(R.id.btn_back_user_account)
val Activity.constraint_pendent_debit: ConstraintLayout get() = findViewById(R.id.constraint_pendent_debit)
val Activity.btn_back_home: Button get() = findViewById(R.id.btn_back_home)
val Activity.error_layout: LinearLayout get() = findViewById(R.id.error_layout)
val Activity.loading_user_payment: ProgressBar get() = findViewById(R.id.loading_user_payment)
val Activity.ll_user_payment_ok: LinearLayout get() = findViewById(R.id.ll_user_payment_ok)
val Activity.ll_user_payment_is_empty: LinearLayout get() = findViewById(R.id.ll_user_payment_is_empty)
val Activity.recyclerPayment: RecyclerView get() = findViewById(R.id.recyclerPayment)
val Activity.text_info_debit: TextView get() = findViewById(R.id.text_info_debit)
