package com.lordetec.uol.meuappuol.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import androidx.viewbinding.ViewBinding
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.binding.DashboardBinding

/**
 * View binding of res/layout/fragment_virtuol_dashboard.xml under the name the screen imports. DashboardBinding checks the
 * layout's views; the members below are the ones the screen reads.
 */
class FragmentVirtuolDashboardBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    val linearLayoutInfoDashboard: LinearLayoutCompat = rootView.findViewById(R.id.linear_layout_info_dashboard)
    val spinnerPeriod: AppCompatSpinner = rootView.findViewById(R.id.spinner_period)
    val textViewBestSellers: MaterialTextView = rootView.findViewById(R.id.textView_best_sellers)
    val textViewRequests: MaterialTextView = rootView.findViewById(R.id.textViewRequests)
    val progressBar: ProgressBar = rootView.findViewById(R.id.progressBar)
    val recyclerViewTopSellingProducts: RecyclerView = rootView.findViewById(R.id.recycler_view_top_selling_products)
    val constraintLayoutNotFoundProducts: ConstraintLayout = rootView.findViewById(R.id.constraint_layout_not_found_products)
    val constraintLayoutRequestsEmpty: ConstraintLayout = rootView.findViewById(R.id.constraintLayout_requests_empty)
    val constraintLayoutTopOrders: ConstraintLayout = rootView.findViewById(R.id.constraintLayout_top_orders)
    val textViewTicket: MaterialTextView = rootView.findViewById(R.id.textView_ticket)
    val textViewTotalCancelled: MaterialTextView = rootView.findViewById(R.id.textView_total_cancelled)
    val totalValueText: MaterialTextView = rootView.findViewById(R.id.textView_total_value)
    val unitText: MaterialTextView = rootView.findViewById(R.id.textView_total_unit)
    val topOrdersRecycler: RecyclerView = rootView.findViewById(R.id.recycler_view_top_orders)

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentVirtuolDashboardBinding {
            DashboardBinding.bind(view)
            return FragmentVirtuolDashboardBinding(view as ConstraintLayout)
        }
    }
}
