/*
 * Shows a bottom sheet that lists the variations of the product held in
 * ProductManagementFragment.selectedProduct, styled by that product's status. The product is read
 * once in onViewCreated and then used by the three adapter callbacks. Tapping a variation writes
 * the product and its index back to ProductManagementFragment's shared fields and navigates to
 * editing. The see and share actions go through VirtuolLoggedBaseActivity with the store domain
 * from PreferencesStore. Each callback tracks an event first and dismisses the sheet last.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productvariation

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Product
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.ProductGrid
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.text.applyLayoutAnimation
import com.lordetec.uol.meuappuol.text.setVisibleOrGone
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.base.VirtuolLoggedBaseActivity
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productmanagement.ProductManagementFragment
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productvariation.adapter.VariationAdapter
import org.koin.android.ext.android.inject

class ProductVariationFragment : BottomSheetDialogFragment() {

    /**
     * Injected PreferencesStore; only storeLoggedDomain is read from it, when a product is opened
     * or shared.
     */
    private val viewModel by inject<PreferencesStore>()
    private lateinit var bottomSheet: View
    /**
     * Taken from the shared selection in onViewCreated; if it is null, the see and share callbacks
     * only track and dismiss.
     */
    var product: Product? = null
        private set
    private lateinit var textViewProductName: TextView
    private lateinit var textViewProductBrand: TextView
    private lateinit var imageViewClose: ImageView
    private lateinit var imageViewTag: ImageView
    private lateinit var textViewVariationStatus: TextView

    /**
     * Lazy, so requireContext() first runs in onViewCreated, when the fragment is attached; the
     * rows call back with a variation index, a see request, or one ProductGrid to share.
     */
    private val variationAdapter: VariationAdapter by lazy {
        VariationAdapter(
            requireContext(),
            ::variationClickListener,
            ::seeProductClickListener,
            ::shareProductClickListener
        )
    }

    fun trackScreen(name: String) {
        com.lordetec.uol.meuappuol.analytics.Analytics2.trackScreen(requireActivity(), name)
    }

    private fun trackEvent(action: String, source: String) {
        com.lordetec.uol.meuappuol.analytics.Analytics2.sendFirebaseEvent(requireActivity(), action, contentType = source)
    }

    private fun trackAction(action: String) {
        trackEvent(action, "MULV")
    }

    @Suppress("detekt.SpreadOperator")
    private fun seeProductClickListener() {
        trackAction("see_prod_variation")
        product?.let {
            val id = it.idProduct
            activity?.let {
                // Only a VirtuolLoggedBaseActivity can open details; in any other host the tap
                // only tracks and dismisses.
                if (it is VirtuolLoggedBaseActivity) {
                    it.openProductDetails(id, viewModel.storeLoggedDomain)
                }
            }
        }
        this.dismiss()
    }

    /**
     * Used for status "A"; applyUnavailableStyle changes the same four views to the dimmed look.
     */
    private fun applyAvailableStyle() {
        imageViewTag.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_top_product_light))
        textViewProductName.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_text_black))
        textViewProductBrand.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_text_black))
        textViewVariationStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_feedback_success_dark))
    }

    private fun applyUnavailableStyle() {
        imageViewTag.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_product_opacity))
        textViewProductName.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_neutral_light))
        textViewProductBrand.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_neutral_light))
        textViewVariationStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_neutral_light))
    }

    @Suppress("detekt.SafeCast")
    private fun adjustBottomSheetHeight() {
        // The behavior is looked up on the parent of this fragment's view, so the view must
        // already sit inside the dialog, as it does by onResume.
        val behavior = BottomSheetBehavior.from((requireView().parent as View))
        val layoutParams = bottomSheet.layoutParams
        val displayMetrics: DisplayMetrics = DisplayMetrics()

        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Example: a display 2000 pixels tall gives 1500.0, which toInt() truncates to 1500.
        val height = displayMetrics.heightPixels * 0.75
        layoutParams.height = height.toInt()
        // Assigning layoutParams again makes the view apply the new height; changing the object
        // alone does not request a new layout.
        bottomSheet.layoutParams = layoutParams
    }

    @Suppress("detekt.SpreadOperator")
    private fun shareProductClickListener(productGrid: ProductGrid) {
        trackAction("share_prod_variation")
        // Sharing needs the product, a price on the tapped grid and a product name; if any is null
        // nothing is shared, but the event is still tracked and the sheet still closes.
        product?.let { prod ->
            productGrid.price?.let { price ->
                prod.name?.let { name ->
                    activity?.let {
                        if (it is VirtuolLoggedBaseActivity) {
                            it.shareOffer(
                                name,
                                price,
                                prod.idProduct,
                                viewModel.storeLoggedDomain
                            )
                        }
                    }
                }
            }
        }
        this.dismiss()
    }

    private fun variationClickListener(index: Int) {
        trackAction("variation_to_edit")
        // The editing screen receives the product and the chosen variation index through these
        // shared fields, so both are set before navigating.
        ProductManagementFragment.selectedProduct = product
        ProductManagementFragment.selectedIndex = index
        findNavController().navigate(ProductVariationDirections.productEditAction())
        this.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_product_variation, container, false)
        bottomSheet = view.findViewById(R.id.constraintLayout_bottom_sheet)
        resources.getDimensionPixelSize(R.dimen.default_height)

        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the sheet is expanded and its height recomputed each time it
        // returns to the foreground.
        adjustBottomSheetHeight()
    }

    @Suppress("detekt.ComplexMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // No arguments are passed to this sheet, so the selection must be set before it is shown;
        // otherwise the header stays unstyled and the list stays empty.
        product = ProductManagementFragment.selectedProduct

        val recyclerViewVariationProduct = view.findViewById<RecyclerView>(R.id.recycler_view_variations)
        textViewProductName = view.findViewById(R.id.text_view_variation_product_name)
        textViewProductBrand = view.findViewById(R.id.text_view_variation_product_brand)
        imageViewClose = view.findViewById(R.id.image_view_close)
        imageViewTag = view.findViewById(R.id.image_view_tag)
        textViewVariationStatus = view.findViewById(R.id.text_view_variation_status)

        product?.let {
            it.name?.let { name -> textViewProductName.text = name }
            // The brand view is made visible only when a brand exists; otherwise it keeps the
            // visibility set in the layout.
            it.brand?.let { brand ->
                textViewProductBrand.setVisibleOrGone(true)
                textViewProductBrand.text = brand
            }
            // Only "A" and "I" change the look; any other status keeps the layout's default
            // drawable and colors.
            when (it.status) {
                "A" -> applyAvailableStyle()
                "I" -> applyUnavailableStyle()
            }
        }

        recyclerViewVariationProduct.applyLayoutAnimation()
        recyclerViewVariationProduct.adapter = variationAdapter
        recyclerViewVariationProduct.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Variations load only when both the grid and the status are non-null, and the status is
        // passed to the adapter with the grid.
        product?.productGrid?.let {
            product?.status?.let { status ->
                variationAdapter.updateVariations(it, status)
            }
        }

        imageViewClose.setOnClickListener { this.dismiss() }
        trackScreen("virt_prod_variat")
    }
}
