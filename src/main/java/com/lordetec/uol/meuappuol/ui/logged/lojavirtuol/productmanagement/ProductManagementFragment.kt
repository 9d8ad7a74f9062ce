/*
 * Shows the logged-in store's product list with endless scrolling and a text search, driven by an
 * injected presenter that calls back through the ProductManagementView methods here. onViewCreated
 * attaches the view, builds the adapter and scroll listener, and wires the search box. onStart and
 * onStop add and remove that listener, and onResume clears the list and reloads either from page 0
 * or with the current search. The flag canLoadMore switches between two modes: page results are
 * appended, search results replace the list, and clearing the search box returns to paging.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productmanagement

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.trackEvent as logAnalyticsEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen as logAnalyticsScreen
import com.lordetec.uol.meuappuol.binding.SearchProductsBinding
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Product
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.text.addAfterTextChanged
import com.lordetec.uol.meuappuol.text.applyLayoutAnimation
import com.lordetec.uol.meuappuol.text.hideFragmentKeyboard
import com.lordetec.uol.meuappuol.text.setInvisible
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.text.setVisibleOrGone
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.base.VirtuolLoggedBaseActivity
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productmanagement.adapter.ProductItem as ProductListAdapter
import com.lordetec.uol.meuappuol.utils.fragmentViewBinding
import org.koin.android.ext.android.inject

class ProductManagementFragment : Fragment(R.layout.fragment_product_management), ProductManagementView {

    val presenter: ProductManagementPresenter by inject()
    private val binding: SearchProductsBinding by fragmentViewBinding(SearchProductsBinding::bind)
    /**
     * Created in setupRecyclerView() from onViewCreated(). That runs before onStart() registers
     * it, and onStop() removes it.
     */
    private lateinit var paginationListener: ViewTreeObserver.OnScrollChangedListener
    /**
     * Value last passed to loadProductsPage. It is reset to 0 on resume, on search and when the
     * text is cleared; otherwise the scroll listener sets it to the loaded product count plus one.
     */
    private var page = 0
    /**
     * Total reported with the last page result. While it is 0 the scroll listener never requests
     * more, because no product count is below 0.
     */
    private var totalCount = 0
    private val productPageState: PreferencesStore by inject()
    /**
     * True while browsing pages and false after a search is submitted. It gates scroll paging and
     * decides what onResume reloads.
     */
    private var canLoadMore = true
    /**
     * Assigned in setupRecyclerView. onResume and the view callbacks use it, so they rely on
     * onViewCreated having run first.
     */
    lateinit var productAdapter: ProductListAdapter

    private fun sendEvent(action: String, category: String) {
        requireActivity().logAnalyticsEvent(action, contentType = category)
    }

    /**
     * Every screen event here is sent with the same fixed category.
     */
    private fun trackEvent(action: String) {
        sendEvent(action, "MULV")
    }

    fun trackScreen(name: String) {
        requireActivity().logAnalyticsScreen(name)
    }

    /**
     * Appends to what the adapter already holds rather than replacing it, and keeps total for the
     * next paging check.
     */
    override fun showPageResults(products: List<Product>, total: Int) {
        binding.productsRecycler.setVisible()
        binding.requestError.root.setVisibleOrGone(false)
        binding.searchErrorLayout.setInvisible()
        totalCount = total
        productAdapter.addProducts(products)
    }

    override fun showSearchProgress() {
        binding.progressBar.setVisible()
    }

    override fun hideSearchProgress() {
        binding.progressBar.setInvisible()
    }

    override fun showProgress() {
        binding.progressBarData.setVisible()
    }

    override fun hideProgress() {
        binding.progressBarData.setInvisible()
    }

    /**
     * Used when a page load fails. The panel's button becomes a retry, handled by onTryAgainClick
     * with the last page value.
     */
    override fun showPageError() {
        with(binding) {
            this.productsRecycler.setInvisible()
            this.searchErrorLayout.setInvisible()
            this.requestError.root.setVisibleOrGone(true)
            this.requestError.backButton.text = getString(R.string.tentar_novamente)
        }
    }

    /**
     * Reuses searchErrorLayout with generic error texts and hides both the list and the request
     * error panel.
     */
    override fun showSearchError() {
        with(binding) {
            this.productsRecycler.setInvisible()
            this.requestError.root.setVisibleOrGone(false)
            this.errorTitle.text = getString(R.string.request_error_default_tittle)
            this.searchMessage.text = getString(R.string.request_error_default_message)
            this.topImage.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_default_message_error)
            )
            this.searchErrorLayout.setVisible()
        }
    }

    /**
     * Unlike showPageResults, this clears the adapter first, so each search shows only its own
     * results.
     */
    override fun showSearchResults(products: List<Product>) {
        with(binding) {
            this.productsRecycler.setVisible()
            this.requestError.root.setVisibleOrGone(false)
            this.searchErrorLayout.setInvisible()
            productAdapter.clearProducts()
            productAdapter.addProducts(products)
        }
    }

    private fun setupRecyclerView() {
        productAdapter =
            ProductListAdapter(requireContext(),
                productEditClickListener = { selectProduct(it) },
                menuSeeClickListener = { openProductPage(it) },
                menuShareClickListener = { shareProduct(it) })
        binding.productsRecycler.apply {
            this.applyLayoutAnimation()
            this.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            this.adapter = productAdapter
        }
        // Only creates the listener; onStart and the text watcher register it.
        setupScrollListener()
    }

    private fun setupScrollListener() {
        // Loads the next page once the last item is scrolled fully into view
        paginationListener = ViewTreeObserver.OnScrollChangedListener {
            try {
                // With no children, getChildAt returns null, so the access below throws and the
                // catch swallows it. An empty list therefore never triggers a load.
                val child = binding.productsRecycler.getChildAt(binding.productsRecycler.childCount - 1)
                // This is zero when the last child's bottom edge sits exactly at the list's
                // visible bottom. A partly visible last item gives a positive value and is
                // ignored.
                val bottomDetector: Int =
                    child.bottom - (binding.productsRecycler.height + binding.productsRecycler.scrollY)
                if (canLoadMore && bottomDetector == 0) {
                    if (productAdapter.getProductCount() < totalCount) {
                        // Example: 20 products shown and totalCount 45 give page 21. Once the
                        // adapter holds 45, the check above fails and paging stops.
                        page = productAdapter.getProductCount() + 1
                        presenter.loadProductsPage(page)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onStop() {
        super.onStop()
        binding.productsRecycler.viewTreeObserver?.removeOnScrollChangedListener(paginationListener)
    }

    override fun onResume() {
        // Every resume starts over: counts and list are cleared, then either the first page or the
        // current search text is requested, so returning from another screen does not duplicate
        // items.
        page = 0
        totalCount = 0
        productAdapter.clearProducts()
        presenter.lifecycle = lifecycle
        presenter.start()
        if (canLoadMore) {
            presenter.loadProductsPage(page)
        } else {
            presenter.searchProducts(binding.searchProducts.text.toString())
        }
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        binding.productsRecycler.viewTreeObserver?.addOnScrollChangedListener(paginationListener)
    }

    /**
     * Shown when nothing matches, reusing the search error layout with not-found text and image.
     */
    override fun showEmptyState() {
        with(binding) {
            this.productsRecycler.setInvisible()
            this.requestError.root.setVisibleOrGone(false)
            this.errorTitle.text = getString(R.string.search_error_default_message)
            this.searchMessage.text = getString(R.string.search_error_message)
            this.topImage.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_search_not_found)
            )
            this.searchErrorLayout.setVisible()
        }
    }

    override fun openProductVariations(product: Product) {
        trackEvent("prod_manag_to_variat")
        // Stored in the companion so it outlives this fragment across the navigation.
        selectedProduct = product
        findNavController().navigate(
            ProductManagementDirections.toProductVariations()
        )
    }

    override fun openProductEdit(product: Product) {
        trackEvent("prod_manag_to_edit")
        selectedProduct = product
        selectedIndex = -1
        findNavController().navigate(ProductManagementDirections.toProductEdit())
    }

    /**
     * Edit clicks are routed to the presenter instead of navigating directly.
     */
    private fun selectProduct(product: Product) {
        presenter.onProductClick(product)
    }

    @Suppress("UnusedPrivateMember")
    private fun onSearchEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // Consumes only the IME search action; returning false leaves other actions to their
        // default handling.
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            trackEvent("prod_manag_search")
            hideFragmentKeyboard()
            // Leaving paging mode keeps the scroll listener from loading pages into the search
            // results.
            canLoadMore = false
            page = 0
            presenter.searchProducts(binding.searchProducts.text.toString())
            true
        } else {
            false
        }
    }

    /**
     * Does nothing when the host activity is not a VirtuolLoggedBaseActivity.
     */
    private fun openProductPage(id: Int) {
        trackEvent("prod_management_see_prod")
        (activity as? VirtuolLoggedBaseActivity)?.openProductDetails(id, productPageState.storeLoggedDomain)
    }

    private fun shareProduct(product: Product) {
        trackEvent("prod_management_share_prod")
        // Shares only when both name and price are non-null; otherwise the click is tracked and
        // nothing else happens.
        product.name?.let { name ->
            product.price?.let { price ->
                (activity as? VirtuolLoggedBaseActivity)
                    ?.shareOffer(name, price.toDouble(), product.idProduct, productPageState.storeLoggedDomain)
            }
        }
    }

    private fun onTryAgainClick(view: View) {
        trackEvent("prod_manag_try_again")
        // Retries with the page value last requested, so a failed later page is fetched again
        // rather than the first.
        presenter.loadProductsPage(page)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.clear()
        // The lifecycle is assigned before start(), both here and in onResume.
        presenter.lifecycle = lifecycle
        presenter.attachView(this)
        trackScreen("virtu_product_manag")
        presenter.start()
        setupRecyclerView()
        binding.searchProducts.setOnEditorActionListener { textView, actionId, event ->
            onSearchEditorAction(textView, actionId, event)
        }
        with(binding.searchProducts) {
            this.addAfterTextChanged {
                // Clearing the search box returns to paging mode and reloads from page 0.
                if (it.isEmpty()) {
                    canLoadMore = true
                    page = 0
                    binding.searchErrorLayout.setInvisible()
                    binding.productsRecycler.setVisible()
                    productAdapter.clearProducts()
                    // Removing before adding leaves a single registration of the listener.
                    binding.productsRecycler.viewTreeObserver?.removeOnScrollChangedListener(paginationListener)
                    binding.productsRecycler.viewTreeObserver?.addOnScrollChangedListener(paginationListener)
                    presenter.loadProductsPage(page)
                }
            }
        }
        binding.requestError.backButton.setOnClickListener { view -> onTryAgainClick(view) }
    }

    /**
     * Static fields shared by every instance, kept for the whole process rather than tied to this
     * fragment's lifecycle.
     */
    companion object {
        var selectedIndex: Int = -1
        var selectedProduct: Product? = null
    }
}
