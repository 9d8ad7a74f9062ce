/*
 * Shows the personal product list, the "pra_voce" counterpart of the business tab, through the
 * same ProductsPresenter and ProductsView callbacks. The fragment attaches to and starts the
 * presenter while creating its view. A showLoading call triggers a fetch with the saved bearer
 * token, and the result comes back through showProducts, or through showError on failure. The
 * description text is bolded and the screen view is tracked once the view exists. Subscriptions
 * are cleared in onStop.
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
import kotlinx.android.synthetic.main.fragment_products_for_you.*
import org.koin.android.ext.android.inject

class ForYouFragment : Fragment(), ProductsView {

    val presenter: ProductsPresenter by inject()
    private val service: PreferencesStore by inject()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment is attached before start so the presenter's callbacks have a target.
        presenter.attachView(this)
        presenter.start()
        return inflater.inflate(R.layout.fragment_products_for_you, container, false)
    }

    override fun showError() {
        // The product block and back button are hidden and the error block is shown with the
        // personal-tab message.
        ll_for_you_products.hide()
        ll_server_error.setVisibleOrGone(true)
        btn_back_home.hide()
        text_server_error.text = getString(R.string.for_you_fragment_server_error_for_you)
    }

    // Renders characters 0-8 and 11-19 of the description in bold
    private fun applyBoldSpans() {
        val spannableText = SpannableString(text_des_prod.text)
        // The !! fails with a NullPointerException if lato_bold cannot be resolved.
        val customTypeface = ResourcesCompat.getFont(requireActivity().applicationContext,
            R.font.lato_bold)!!
        // The two spans cover indices 0 to 7 and 11 to 18, because the end index is exclusive. A
        // description shorter than 19 characters makes setSpan throw.
        spannableText.setSpan(CustomTypefaceSpan("", customTypeface), 0, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableText.setSpan(CustomTypefaceSpan("", customTypeface), 11, 19, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        text_des_prod.setText(spannableText, TextView.BufferType.SPANNABLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyBoldSpans()
        trackScreen(requireActivity(), requireActivity().getString(R.string.screenname_para_voce))
    }

    override fun onStop() {
        super.onStop()
        // Unlike the business tab, subscriptions are cleared after the base onStop has run.
        presenter.clearSubscriptions()
    }

    override fun showLoading() {
        // The fetch is driven from the loading callback, using the bearer token held in
        // PreferencesStore.
        presenter.fetchProducts(service.apiBearerToken)
    }

    override fun showProducts(data: List<ProductInfo>?) {
        try {
            val listFiltered =
                data?.filter { contactUsProducts -> contactUsProducts.public.contains("pra_voce") }
            recycler_foryou.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
            recycler_foryou.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val adapter = context?.let {
                // distinct() relies on ProductInfo equality, so two entries that compare equal
                // appear once, for example three items where two are equal leave two rows.
                ProductsAdapter(listFiltered?.distinct(), it)
            }
            adapter?.notifyDataSetChanged()
            recycler_foryou.adapter = adapter
        }catch (e:Exception){
            // Failures while filling the list are reported to Crashlytics with this class name,
            // and the screen keeps whatever it showed before.
            FirebaseCrashlytics.getInstance().apply {
                log("6, sendData, " + ForYouFragment::class.java.simpleName)
                recordException(e)
            }
        }
    }

}
