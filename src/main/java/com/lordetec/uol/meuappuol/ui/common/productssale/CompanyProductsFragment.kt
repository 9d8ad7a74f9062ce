/*
 * Shows the business product list, filled through a ProductsPresenter that calls back into this
 * fragment's ProductsView methods. onCreateView attaches the fragment and starts the presenter
 * before the layout is inflated. When showLoading is called, the fragment requests products with
 * the stored bearer token, and then showProducts fills the recycler or showError swaps in an error
 * layout. onViewCreated styles the description and records the screen view, and onStop clears the
 * presenter's subscriptions.
 */
package com.lordetec.uol.meuappuol.ui.common.productssale

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.data.contactus.ProductInfo
import com.lordetec.uol.meuappuol.helpers.hide
import com.lordetec.uol.meuappuol.helpers.setVisibleOrGone
import com.lordetec.uol.meuappuol.utils.CustomTypefaceSpan
import kotlinx.android.synthetic.main.fragment_for_your_company.*
import org.koin.android.ext.android.inject

class CompanyProductsFragment : Fragment(), ProductsView {

    val presenter: ProductsPresenter by inject()
    private val service: PreferencesStore by inject()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is attached before start, so any callback the presenter makes during start
        // already has a view to reach.
        presenter.attachView(this)
        presenter.start()
        return inflater.inflate(R.layout.fragment_for_your_company, container, false)
    }

    // Renders characters 0-8 and 11-19 of the description in bold
    private fun applyBoldSpans() {
        val spannableText = SpannableString(text_company_prod.text)
        // The !! throws if the bold font resource cannot be loaded.
        val customTypeface = ResourcesCompat.getFont(requireActivity().applicationContext,
            R.font.lato_bold)!!
        // The end index is exclusive, so this span covers indices 0 to 7. setSpan throws if the
        // description is shorter than 19 characters.
        spannableText.setSpan(CustomTypefaceSpan("", customTypeface), 0, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableText.setSpan(CustomTypefaceSpan("", customTypeface), 11, 19, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        text_company_prod.setText(spannableText, TextView.BufferType.SPANNABLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyBoldSpans()
        trackScreen(requireActivity(), requireActivity().getString(R.string.screenname_para_seu_negocio))
    }

    override fun onStop() {
        // Subscriptions are cleared before the base onStop runs, each time the fragment leaves the
        // foreground.
        presenter.clearSubscriptions()
        super.onStop()
    }

    override fun showLoading() {
        // Here showLoading starts the fetch instead of drawing a spinner, passing the token read
        // from PreferencesStore.
        presenter.fetchProducts(service.apiBearerToken)
    }

    override fun showProducts(data: List<ProductInfo>?) {
        try {
            // Keeps products whose public contains "para_seu_negocio". Unlike ForYouFragment
            // there is no distinct(), so duplicates stay.
            val listFiltered = data?.filter { contactUsProducts -> contactUsProducts.public.contains("para_seu_negocio") }
            // Each call to showProducts adds one more divider decoration to the recycler.
            recycler_foryour_company.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
            recycler_foryour_company.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Without an attached context, adapter stays null and the recycler is given a null
            // adapter. A null data list reaches ProductsAdapter as null.
            val adapter = context?.let { ProductsAdapter(listFiltered, it) }
            adapter?.notifyDataSetChanged()
            recycler_foryour_company.adapter = adapter
        }catch (e:Exception){
            // Any exception while binding the list is logged and recorded in Crashlytics rather
            // than propagated.
            FirebaseCrashlytics.getInstance().apply {
                log("6, sendData, " + CompanyProductsFragment::class.java.simpleName)
                recordException(e)
            }
        }
    }

    override fun showError() {
        // Hides the product section and the back button, then shows the shared server-error layout
        // with this tab's message.
        ll_your_bussiness_products.hide()
        ll_server_error.setVisibleOrGone(true)
        btn_back_home.hide()
        text_server_error.text = getString(R.string.for_your_company_fragment_server_error)
    }
}
