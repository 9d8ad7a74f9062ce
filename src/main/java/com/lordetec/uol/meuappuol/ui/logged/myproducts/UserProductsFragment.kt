/*
 * Shows the signed-in user's products in a two-column grid. A tap either opens a dedicated screen
 * directly or goes through the presenter. The presenter then calls back into this view to show
 * details, a dialog of grouped products, a recommendations dialog or an error panel. The presenter
 * is attached in onViewCreated, started on resume and on retry, and disposed on pause and stop.
 * Per-user flags live in shared preferences under keys built from a prefix, the user email and a
 * product id; setSelectedIndex, showProductId and showRecommendations write them, and every
 * product tap that reaches the presenter reads them back.
 */
package com.lordetec.uol.meuappuol.ui.logged.myproducts

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.android.material.button.MaterialButton
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.Analytics2
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.data.contactus.ProductMosaico
import com.lordetec.uol.meuappuol.data.contactus.ProductsDetails
import com.lordetec.uol.meuappuol.data.contactus.RecommendedProducts
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.enums.ProductCode
import com.lordetec.uol.meuappuol.text.ToastUtils
import com.lordetec.uol.meuappuol.ui.logged.detailsproducts.DetailsProductActivity
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.base.VirtuolStoreMainActivity
import com.lordetec.uol.meuappuol.ui.logged.menulogged.GuardaChuvaProductAdapter
import com.lordetec.uol.meuappuol.ui.logged.menulogged.RecommendedProductAdapter
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainshome.DomainHomeActivity
import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaildomainlist.EmailDomainListActivity
import com.lordetec.uol.meuappuol.ui.logged.productsuol.uolsolve.solvehome.SolveHomeActivity

import org.koin.android.ext.android.inject

class UserProductsFragment : Fragment(), ProductsView {

    /**
     * Supplies the bearer tokens, the user email used in every preference key, and the editor that
     * writes the flags.
     */
    private val session: PreferencesStore by inject()
    val presenter: ProductsPresenter by inject()

    /**
     * Assigned in onViewCreated; a product tap that reaches the preference reads before that point
     * would throw on the uninitialized lateinit.
     */
    lateinit var preferences : SharedPreferences

    /**
     * Writes the flag that onItemClick later reads as hasChangedPlan, keyed "countUserAccess" +
     * email + id (email a@b and id 7 give "countUserAccessa@b7"). Nothing is written when
     * session.editor is null.
     */
    override fun setSelectedIndex(productId: Int) {
        val editorSharedPreference = session.editor?.putBoolean("countUserAccess" + session.userEmail + productId, true)
        editorSharedPreference?.apply()
    }

    override fun showProducts(
        UserProducts: List<ProductMosaico>,
        status: Int
    ) {
        // When the fragment has no context, the adapter is null: the recycler gets no adapter and
        // the listener setup further down is skipped by the safe call.
        val adapter = context?.let { ProductsAdapter(UserProducts, it, session.preferences) }

        view!!.findViewById<RecyclerView>(ViewIds.user_products_recyclerView).adapter = adapter

        // An empty list forces userStatus to 2 whatever status was passed, shows the no-product
        // panel and returns before any layout manager or click listener is set.
        if (UserProducts.size == 0) {
            session.userStatus = 2
            view!!.findViewById<RecyclerView>(ViewIds.user_products_recyclerView).visibility = View.GONE
            view!!.findViewById<LinearLayout>(ViewIds.no_product).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(ViewIds.loading_user_products).visibility = View.GONE
            return
        }
        // With at least one product, the presenter's status is kept and both empty-state panels
        // give way to the list.
        session.userStatus = status
        view!!.findViewById<LinearLayout>(ViewIds.no_product).visibility = View.GONE
        view!!.findViewById<LinearLayout>(ViewIds.no_publicador).visibility = View.GONE
        view!!.findViewById<LinearLayout>(ViewIds.no_product).let {
            if(it.visibility == View.VISIBLE)
                it.visibility = View.GONE
        }
        view!!.findViewById<LinearLayout>(ViewIds.no_publicador).let {
            if(it.visibility == View.VISIBLE)
                it.visibility = View.GONE
        }
        view!!.findViewById<RecyclerView>(ViewIds.user_products_recyclerView).let {
            if(it.visibility == View.GONE)
                it.visibility = View.VISIBLE
        }
        // Exactly two products get a plain two-span grid; every other non-zero count (1, 3, 4…)
        // gets a vertical two-span staggered grid.
        if (UserProducts.size == 2) {
            view!!.findViewById<RecyclerView>(ViewIds.user_products_recyclerView).layoutManager =
                GridLayoutManager(activity, 2)
        } else {
            view!!.findViewById<RecyclerView>(ViewIds.user_products_recyclerView).layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        }
        view!!.findViewById<LinearLayout>(ViewIds.loading_user_products).visibility = View.GONE
        // A new adapter and listener are built on each call, so lastClick restarts at 0 for every
        // fresh list.
        adapter?.setListener(object : ProductsAdapter.OnProductClickListener {
           // Time of the last tap that reached the presenter; starting at 0 lets the first tap
           // through.
           private var lastClick=0L
            override fun onItemClick(product: ProductMosaico, interval:Long) {
                // Store, domains and e-mail products open their screens before the repeat-tap
                // check and never update lastClick.
                if (product.idProductInscription == ProductCode.LOJA.code) {
                    startActivity(
                        Intent(this@UserProductsFragment.context, VirtuolStoreMainActivity::class.java).apply {
                            putExtra("status", product.status)
                        }
                    )
                    activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                    return
                }
                if (product.idProductInscription == ProductCode.DOMAINS.code) {
                    launchDomainHome()
                    trackEvent("selecao_dominios")
                    return
                }

                if (product.idProductInscription == ProductCode.EMAILPROFESSIONAL.code) {
                    launchEmailDomainList()
                    trackEvent("selecao_email_pro")
                    return
                }

                // Ignore repeated clicks within the given interval
                if (SystemClock.elapsedRealtime()-lastClick < interval){
                    return
                }

                // Solve passes the repeat-tap check but returns before lastClick is updated, so
                // Solve taps never throttle later taps.
                if (product.idProductInscription == ProductCode.SOLVE.code) {
                    launchSolveHome()
                    trackEvent("selecao_resolve")
                    return
                }

                // Reads the flag written by setSelectedIndex, using the same key layout.
                val hasChangedPlan =
                    preferences.getBoolean(
                        "countUserAccess" + session.userEmail + product.idProductInscription,
                        false
                    )

                // Key order here is prefix + product id + email, matching what showRecommendations
                // writes; an empty string is returned when nothing is stored.
                val recomendadosData = preferences.getString(
                    "recommendedDataView" + product.idProductInscription + session.userEmail, ""
                )

                // Set to true by showProductId under the same key layout.
                val disableRecommended = preferences.getBoolean(
                    "disableRecommended" + product.idProductInscription + session.userEmail,
                    false
                )

                presenter.setSelectedProduct(product)
                presenter.openProduct(
                    session.apiBearerToken,
                    product,
                    recomendadosData,
                    disableRecommended,
                    hasChangedPlan
                )

                // Only taps that reach the presenter restart the window. With interval 1000 and an
                // accepted tap at 5000, a tap at 5600 is ignored (600 < 1000) and one at 6100
                // passes.
                lastClick = SystemClock.elapsedRealtime()
            }
        })
    }
    /**
     * Shows the publisher-empty panel; the recycler's visibility is left as it was.
     */
    override fun showNoProducts() {
        view!!.findViewById<LinearLayout>(ViewIds.loading_user_products).visibility = View.GONE
        view!!.findViewById<LinearLayout>(ViewIds.no_publicador).visibility = View.VISIBLE
    }

    /**
     * Writes the disableRecommended flag for this product and user, which the next tap passes to
     * openProduct.
     */
    override fun showProductId(productId: Long) {
        val editorSharedPreference = session.editor?.putBoolean(
            "disableRecommended" + productId + session.userEmail,
            true
        )
        editorSharedPreference?.apply()
    }

    /**
     * If the view is null or has no recycler_recommended, nothing is bound.
     */
    private fun setupRecommendedList(view: View?, list: List<RecommendedProducts>) {
        val recommendedProductAdapter = RecommendedProductAdapter(list)
        view?.findViewById<RecyclerView>(ViewIds.recycler_recommended)?.apply {
            adapter = recommendedProductAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.
                VERTICAL, false)
        }
    }

    /**
     * A null list does nothing: no key is written and no dialog opens. Otherwise comesFrom is
     * stored as that product's recommendedDataView before the dialog is shown. A null comesFrom
     * removes the key, as SharedPreferences treats putString with null.
     */
    override fun showRecommendations(
        recommendedProductList: List<RecommendedProducts>?,
        comesFrom: String?,
        productId: Long
    ) {
        recommendedProductList?.let {
            session.editor?.putString(
                "recommendedDataView" + productId + session.userEmail,
                comesFrom
            )?.apply()

            showRecommendedDialog(recommendedProductList)
        }
    }

    /**
     * Uses the deprecated activeNetworkInfo; no active network yields false.
     */
    fun isNetworkConnected(context: Context): Boolean {
        return (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected
            ?: false
    }

    /**
     * Each tap in the grouped list increments a counter keyed only by the product name, not per
     * user (3 becomes 4). It then asks the presenter for details, which arrive through
     * showProductDetails or showDetailsError.
     */
    private fun setupGuardaChuvaList(view: View?, productMosaico: ProductMosaico) {
        val guardaChuvaProductAdapter = GuardaChuvaProductAdapter(productMosaico)
        view?.findViewById<RecyclerView>(ViewIds.recycler_guardachuva)?.apply {
            adapter = guardaChuvaProductAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
        guardaChuvaProductAdapter.setProductClickListener(object : GuardaChuvaProductAdapter.OnProductClickListener {
            override fun onProductClicked(productId: Long, nameProduct: String) {
                trackEvent("selecao_guarda_chuva")
                val countClickProduct = session.preferences.getInt(nameProduct, 0)
                session.editor?.putInt(nameProduct, (countClickProduct + 1))?.apply()
                presenter.loadProductDetails(productId, session.apiBearerToken)
            }
        })
    }

    /**
     * Lets the presenter read the current bearer token from the session.
     */
    override val token: String
        get() = session.apiBearerToken

    /**
     * Returns early once the view is gone. The product list is hidden only while the device is
     * connected; offline, the old list stays visible beside the failure panel, which is shown in
     * both cases.
     */
    override fun showError() {
        view?.findViewById<LinearLayout>(ViewIds.loading_user_products) ?: return
        if (view!!.findViewById<LinearLayout>(ViewIds.loading_user_products).visibility == View.VISIBLE) {
            view!!.findViewById<LinearLayout>(ViewIds.loading_user_products).visibility =
                View.GONE
        }
        if (isNetworkConnected(requireContext())) {
            view!!.findViewById<RecyclerView>(ViewIds.user_products_recyclerView).visibility =
                View.GONE
        }
        view!!.findViewById<LinearLayout>(ViewIds.ll_container_requets_fail).visibility =
            View.VISIBLE

    }

    /**
     * Changes no visibility itself; it only asks the presenter to load products with both tokens.
     */
    override fun showLoading() {
        presenter.loadProducts(
            session.apiBearerToken,
            session.oauthBearerToken
        )
    }

    /**
     * Every event from this screen is tagged with the feature "MMP"; requireContext throws if the
     * fragment is detached.
     */
    private fun trackEvent(eventAction: String) {
        requireContext().trackEvent(
            eventAction,
            featureTag = "MMP"
        )
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_user_products, container, false)
    }

    /**
     * Both onPause and onStop dispose the presenter; only onResume and the retry button start it
     * again.
     */
    override fun onPause() {
        presenter.dispose()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
    }

    override fun onStop() {
        presenter.dispose()
        super.onStop()
    }

    /**
     * The view is already set here, so the view!! lookups in setupRetryButton succeed. Attaching
     * the presenter here comes before the start call in onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        preferences = session.preferences

        (requireActivity()).trackScreen(
            nameScreen = getString(R.string.screenname_produtos)
        )

        presenter.attachView(this)
        setupRetryButton()
    }

    override fun showDetailsError() {
        ToastUtils.showToast(
            requireContext(),
            getString(R.string.user_product_fragment_error_details)
        )
    }

    /**
     * Opens a titleless dialog listing the grouped product's items; tapping relative_guardachuva
     * dismisses it.
     */
    override fun showProduct(productMosaico: ProductMosaico) {
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val guardaChuvaView = layoutInflater.inflate(R.layout.dialog_produtos_guardachuva, null)
        setupGuardaChuvaList(guardaChuvaView, productMosaico)
        dialog.setContentView(guardaChuvaView)
        dialog.show()

        guardaChuvaView.findViewById<RelativeLayout>(ViewIds.relative_guardachuva).setOnClickListener{
            dialog.dismiss()
        }
    }

    /**
     * Sends an analytics event named after the product, then opens the details screen with the
     * product, status, inscription number and inscription id. Nothing starts when context is null.
     */
    override fun showProductDetails(
        product: ProductsDetails,
        status: String,
        mosaicoProduct: ProductMosaico
    ) {
        ToastUtils.log("ProductAnalitcs", "nome = ${product.nomeProduto}")
        Analytics2.sendFirebaseEvent(
            requireContext(),
            "selecao_produto",
            contentType = product.nomeProduto,
            featureTag = "MMP"
        )
        val intent = Intent(context, DetailsProductActivity::class.java)
        intent.putExtra("product", product)
        intent.putExtra("status", status)
        intent.putExtra("id", mosaicoProduct.inscriptionNumber)
        intent.putExtra("idInscription", mosaicoProduct.idProductInscription)

        context?.startActivity(intent)
    }

    /**
     * Hides the failure panel, shows the loading panel and restarts the presenter, which calls
     * back into showProducts, showNoProducts or showError.
     */
    private fun setupRetryButton() {
        val retryButton = view!!.findViewById<MaterialButton>(ViewIds.btn_try_again)
        retryButton.setOnClickListener {
            view!!.findViewById<LinearLayout>(ViewIds.ll_container_requets_fail).visibility =
                View.GONE
            view!!.findViewById<LinearLayout>(ViewIds.loading_user_products).visibility =
                View.VISIBLE
            presenter.start()
        }
    }

    /**
     * All three launch helpers use the same slide-in transition as the store entry.
     */
    private fun launchDomainHome() {
        startActivity(Intent(requireContext(), DomainHomeActivity::class.java))
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    private fun launchEmailDomainList() {
        startActivity(Intent(requireContext(), EmailDomainListActivity::class.java))
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)

    }

    private fun launchSolveHome() {
        startActivity(
            Intent(requireContext(), SolveHomeActivity::class.java)
        )
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    /**
     * The dialog is not cancelable, so only the close control dismisses it. That control passes
     * the switch state to presenter.refreshDetails before cancelling.
     */
    @Suppress("DEPRECATION")
    fun showRecommendedDialog(recommendedList: List<RecommendedProducts>) {
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        val recomendedView = layoutInflater.inflate(R.layout.dialog_recommended_products, null)
        setupRecommendedList(recomendedView, recommendedList)
        dialog.setContentView(recomendedView)
        dialog.show()
        trackEvent("abriu_recomendados")
        recomendedView.findViewById<LinearLayout>(ViewIds.ll_btn_close).setOnClickListener {
            val isChecked = recomendedView.findViewById<Switch>(ViewIds.switch_cancel).isChecked
            presenter.refreshDetails(isChecked)
            dialog.cancel()
        }
    }
}
