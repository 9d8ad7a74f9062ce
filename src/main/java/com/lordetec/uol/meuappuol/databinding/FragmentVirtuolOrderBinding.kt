package com.lordetec.uol.meuappuol.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textview.MaterialTextView
import androidx.viewbinding.ViewBinding
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.binding.OrdersFilterBinding

/**
 * View binding of res/layout/fragment_virtuol_order.xml under the name the screen imports. OrdersFilterBinding checks the
 * layout's views; the members below are the ones the screen reads; requestError holds the included request_error layout with its retry button.
 */
class FragmentVirtuolOrderBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    val buttonConfirm: MaterialButton = rootView.findViewById(R.id.button_confirm)
    val calendarFinalDateIcon: AppCompatImageView = rootView.findViewById(R.id.imageView_calendar_final_date)
    val closeIcon: AppCompatImageView = rootView.findViewById(R.id.imageView_close)
    val constraintLayoutData: ConstraintLayout = rootView.findViewById(R.id.constraintLayout_data)
    val constraintLayoutRequestsEmpty: ConstraintLayout = rootView.findViewById(R.id.constraintLayout_requests_empty)
    val constraintLayoutSearchError: ConstraintLayout = rootView.findViewById(R.id.constraint_layout_search_error)
    val finalDateIcon: AppCompatImageView = rootView.findViewById(R.id.imageView_final_date)
    val finalDateLayout: LinearLayoutCompat = rootView.findViewById(R.id.linearLayout_final_date)
    val initialDateLayout: LinearLayoutCompat = rootView.findViewById(R.id.linearLayout_initial_date)
    val linearLayoutPeriod: LinearLayoutCompat = rootView.findViewById(R.id.linear_layout_period)
    val orderStatusLayout: ConstraintLayout = rootView.findViewById(R.id.linear_order_status)
    val periodSpinner: AppCompatSpinner = rootView.findViewById(R.id.spinner_order_period)
    val progressBarData: ProgressBar = rootView.findViewById(R.id.progressBar_data)
    val recyclerOrders: RecyclerView = rootView.findViewById(R.id.recycler_orders)
    val searchOrders: MaterialAutoCompleteTextView = rootView.findViewById(R.id.search_orders)
    val textViewDeleteAllDates: MaterialTextView = rootView.findViewById(R.id.textView_delete_all_dates)
    val textViewFinalDate: MaterialTextView = rootView.findViewById(R.id.textView_final_date)
    val textViewInitialDate: MaterialTextView = rootView.findViewById(R.id.textView_initial_date)
    val textViewPeriod: MaterialTextView = rootView.findViewById(R.id.textViewPeriod)
    val requestError: RequestError = RequestError(rootView.findViewById(R.id.request_error))

    /** The included request_error layout: its root and the retry (btn_back_home) button. */
    class RequestError(val root: LinearLayoutCompat) {
        val retryButton: MaterialButton = root.findViewById(R.id.btn_back_home)
    }

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentVirtuolOrderBinding {
            OrdersFilterBinding.bind(view)
            return FragmentVirtuolOrderBinding(view as ConstraintLayout)
        }
    }
}
