/*
 * Screen where the user turns a club offer into a coupon. It reads the coupon list, modality and
 * partner details from its intent extras. It shows the first offer and wires the generate button
 * to the injected presenter. The presenter calls back through the CouponGenerateView methods to
 * fill in the partner name, description and place spinner, to report errors, or to open
 * CouponDetailsActivity. The presenter is attached and started before the extras are read and
 * disposed in onDestroy. Places are shown only for the barcode modality, where a place must be
 * picked before the button is enabled.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupongenerate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.analytics.ScreenType
import com.lordetec.uol.meuappuol.club.coupon.Coupon
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.partner.model.PartnerCoupons
import com.lordetec.uol.meuappuol.enums.OpenType
import com.lordetec.uol.meuappuol.text.ToastUtils
import com.lordetec.uol.meuappuol.text.htmlToText
import com.lordetec.uol.meuappuol.text.sanitizeHtml
import com.lordetec.uol.meuappuol.text.setGone
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.text.toArrayList
import com.lordetec.uol.meuappuol.ui.clubuol.ClubBaseActivity
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupondetails.CouponDetailsActivity
import org.koin.android.ext.android.inject

/**
 * The extra keys are shared by createIntent and onCreate, so a key renamed in one must be renamed
 * in the other.
 */
const val COUPON_ID_MODALITY = "idModality"
const val COUPON_ITEM = "item"
const val COUPON_ITEMDESCRI = "itemDescri"

class CouponGenerateActivity : ClubBaseActivity(),
    CouponGenerateView {

    private var pushNotification: Boolean = false
    /**
     * Spinner index of the chosen place. Index 0 is the title entry, so a real choice is always 1
     * or more. For example, the first real place is index 1.
     */
    var selectedPosition = 0
    val presenter: CouponGeneratePresenterImpl by inject()

    override fun getToolbarConfig(): Triple<Boolean, String, Boolean> =
        Triple(true, getString(R.string.text_toolbar_club), false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_generate)
        presenter.attachView(this)
        presenter.start()

        // Every extra is unwrapped with !!, so starting this screen without createIntent's three
        // extras throws here.
        val extras = intent.extras!!
        val coupon = extras.getParcelableArrayList<CouponResult>(COUPON_ITEM)!!
        val modality = extras.getString(COUPON_ID_MODALITY)!!
        val partnerDetails = extras.getParcelable<PartnerCoupons>(COUPON_ITEMDESCRI)!!

        // With an empty coupon list the generate button gets no listener and the title and image
        // are left unset, but partner details and places still load.
        val result = coupon.firstOrNull()
        if (result != null) {
            trackScreen(
                getString(ScreenType.OFERTA.labelResId), mapOf(
                    "cd_publisher_name" to result.namPartner + " - " + result.desTitle.sanitizeHtml()
                )
            )
            val itemCoupon = coupon
            val idModality = modality
            findViewById<MaterialButton>(ViewIds.btn_generate_coupon).setOnClickListener {

                // For the browser modality, the discount of the first profile is passed along. The
                // offer must have at least one profile. If that discount is null, no coupon is
                // requested, yet the analytics event below still fires.
                if (idModality == OpenType.BROWSER.label) {
                    val discount = result.profiles[0].discount
                    if (discount != null) {
                        presenter.generateCoupon(
                            itemCoupon,
                            idModality,
                            selectedPosition,
                            discount
                        )
                    }
                } else {
                    // Any other modality relies on the presenter's default empty discount.
                    presenter.generateCoupon(itemCoupon, idModality, selectedPosition)
                }
                analyticsEvents(
                    getString(R.string.club_gerated_cupom),
                    screenType = ScreenType.CUPOM,
                    customDimen = mutableMapOf(
                        "cd_publisher_name" to result.namPartner + " - " + result.desTitle.sanitizeHtml()
                    )
                )
            }

            findViewById<TextView>(ViewIds.text_coupon_descri).text = result.desTitle.htmlToText()

            // Loads the card image at index 5, so the offer must carry at least six images.
            Glide.with(this)
                .load(result.imagesCard[5].url)
                .into(findViewById<ImageView>(ViewIds.image_coupon_details))
        }

        // getBoolean gives false when the extra is absent, which is the case for intents built
        // only by createIntent. The value is forwarded later to CouponDetailsActivity.
        pushNotification = extras.getBoolean("fromNotification")

        presenter.loadPartnerDetails(partnerDetails, modality)

        // A modality that is neither browser nor barcode leaves the places row as the layout
        // defines it and loads no names.
        if (modality == OpenType.BROWSER.label) {
            findViewById<LinearLayout>(ViewIds.ll_places).setGone()
        } else if (modality == OpenType.BARCODE.label) {
            findViewById<LinearLayout>(ViewIds.ll_places).setVisible()
            presenter.showCouponNames(coupon)
        }
    }

    override fun onDestroy() {
        // Releases presenter work before the activity is torn down, so no callback can reach a
        // destroyed view.
        presenter.dispose()
        super.onDestroy()
    }

    override fun setPartnerName(partnerName: String) {
        findViewById<TextView>(ViewIds.text_product_name).text = partnerName
    }

    override fun showFullDescription(fullDescription: String) {
        // fromHtml adds trailing line breaks after block elements, and trimEnd removes them so no
        // blank space is left below the text.
        findViewById<TextView>(ViewIds.text_coupon_complete_descri).text =
            HtmlCompat.fromHtml(fullDescription, HtmlCompat.FROM_HTML_MODE_LEGACY).trimEnd()
    }

    /**
     * The spinner list is the title string followed by the given names. A list of two names
     * therefore yields three entries, with the names at indices 1 and 2.
     */
    override fun setPlaces(listNames: List<String>) {
        val places = ArrayList<String>()
        places.add(getString(R.string.coupon_generated_spinner_title))
        places.addAll(listNames)
        val spinnerAdapter = SpinnerPlacesAdapter(this, places)
        findViewById<Spinner>(ViewIds.spinner_places).adapter = spinnerAdapter

        findViewById<Spinner>(ViewIds.spinner_places).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Position 0 is the spinner's title entry, not a real place
                if (position == 0) {
                    findViewById<Spinner>(ViewIds.spinner_places)
                        .setBackgroundResource(R.drawable.spinner_background_not_selected)
                    findViewById<MaterialButton>(ViewIds.btn_generate_coupon).isEnabled = false
                } else {
                    findViewById<Spinner>(ViewIds.spinner_places)
                        .setBackgroundResource(R.drawable.spinner_background_selected)
                    findViewById<MaterialButton>(ViewIds.btn_generate_coupon).isEnabled = true
                    selectedPosition = position
                    analyticsEvents(
                        getString(R.string.club_coupom_details_filial),
                        label = "CBD"
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    override fun showCouponError() {
        val errorMessage = getString(R.string.club_coupon_gerated_server_error)
        ToastUtils.showToast(this, errorMessage)
    }

    override fun openCouponDetails(couponBarcode: Coupon, urlPromotion: String) {
        // finish() takes this screen off the back stack, so pressing back from the details screen
        // does not return here.
        val openCoupon = Intent(this, CouponDetailsActivity::class.java)
        openCoupon.putExtra("itemcode", couponBarcode)
        openCoupon.putExtra("urlsite", urlPromotion)
        openCoupon.putExtra("pushnotification", pushNotification)
        startActivity(openCoupon)
        finish()
    }

    override fun showError() {
        val errorMessage = getString(R.string.club_coupon_gerated_server_error)
        ToastUtils.showToast(this, errorMessage)
    }

    companion object {
        /**
         * Packs the modality id, partner details and coupon list under the keys that onCreate
         * reads. The list is turned into an ArrayList because a Bundle stores parcelable lists
         * only in that form.
         */
        fun createIntent(
            context: Context,
            coupon: List<CouponResult>,
            desObservation: PartnerCoupons,
            id: String
        ): Intent {
            val intent = Intent(context, CouponGenerateActivity::class.java)
            val extras = Bundle().apply {
                putString(COUPON_ID_MODALITY, id)
                putParcelable(COUPON_ITEMDESCRI, desObservation)
                putParcelableArrayList(COUPON_ITEM, coupon.toArrayList())
            }
            intent.putExtras(extras)
            return intent
        }
    }
}
