package com.lordetec.uol.meuappuol.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.binding.EmptyStoresRequestErrorBinding
import com.lordetec.uol.meuappuol.binding.HomeStoresBinding
import com.lordetec.uol.meuappuol.binding.RequestErrorBinding

/**
 * View binding of res/layout/fragment_home_virtuol.xml under the name the screen imports. HomeStoresBinding checks the
 * layout's views; the members below are the ones the screen reads.
 */
class FragmentHomeVirtuolBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    val constraintLayoutHomeView: ConstraintLayout = rootView.findViewById(R.id.constraint_layout_home_view)
    val emptyStores: EmptyStoresRequestErrorBinding = EmptyStoresRequestErrorBinding.bind(rootView.findViewById(R.id.empty_stores))
    val progressBar: ProgressBar = rootView.findViewById(R.id.progressBar)
    val storesRecycler: RecyclerView = rootView.findViewById(R.id.recyler_stores)
    val requestError: RequestErrorBinding = RequestErrorBinding.bind(rootView.findViewById(R.id.request_error))

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentHomeVirtuolBinding {
            HomeStoresBinding.bind(view)
            return FragmentHomeVirtuolBinding(view as ConstraintLayout)
        }
    }
}
