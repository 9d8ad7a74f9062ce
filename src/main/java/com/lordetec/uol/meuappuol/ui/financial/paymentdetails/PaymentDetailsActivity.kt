/*
 * Shows one payment's details, taken from intent extras: barcode, pay date, formatted value and
 * product names. It also lets the user copy or share the barcode, open the ticket in a web view,
 * or email it. onCreate reads the extras, attaches the presenter and passes the payment to
 * presenter.dispatchPaymentState, which answers through the show* methods. Each show* method hides
 * a different set of barcode views and then calls bindPaymentData. Emailing goes through a chooser
 * dialog. For a typed-in address, the presenter validates it and calls back emailError or
 * submitEmail. The copy and share actions lead to presenter.onRetry with the stored
 * rating-attempts count.
 */
package com.lordetec.uol.meuappuol.ui.financial.paymentdetails

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.data.contactus.PaymentProduct
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.text.ToastUtils
import com.lordetec.uol.meuappuol.text.setGone
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.text.setVisibleOrGone
import com.lordetec.uol.meuappuol.text.toArrayList
import com.lordetec.uol.meuappuol.ui.common.rating.InAppReviewHelper
import com.lordetec.uol.meuappuol.ui.common.webviewcontainer.WebViewContainerActivity
import com.lordetec.uol.meuappuol.ui.financial.paymentdetails.adapter.ProductsAdapter
import com.lordetec.uol.meuappuol.utils.ConnectivityChecker

import java.text.DecimalFormat

import kotlin.math.roundToInt
import kotlin.properties.Delegates

import kotlinx.android.synthetic.main.activity_payment_details.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.inject

class PaymentDetailsActivity : AppCompatActivity(), PaymentDetailsView {

    /**
     * Koin resolves this on first access. onCreate attaches this activity as the view before any
     * presenter call that can call back into it.
     */
    val presenter by inject<PaymentDetailsPresenter>()
    /**
     * Source of the API and OAuth bearer tokens, the stored user email and the rating-attempts
     * counter used below.
     */
    private val paymentInfo by inject<PreferencesStore>()
    /**
     * Assigned in onCreate from the parcelable extra and may stay null. Copy, email, ticket and
     * share actions check it before using it.
     */
    private var paymentProduct: PaymentProduct? = null
    private val productsAdapter: ProductsAdapter by lazy { ProductsAdapter() }
    /**
     * True while the product list shows every entry. Only toggleProductsList flips it.
     */
    private var expanded: Boolean = false
    /**
     * Delegates.notNull throws IllegalStateException if read before onCreate assigns it.
     * sendPaymentEmail reads it, so it must run after onCreate.
     */
    private var routeOrigin by Delegates.notNull<Int>()

    /**
     * The current visibility of detalhes_botoes decides the direction. Collapsing only hides the
     * buttons and points the arrow down. Expanding also records an analytics event and scrolls so
     * the buttons come into view.
     */
    private fun toggleOptions(view: View) {
        if (findViewById<LinearLayoutCompat>(R.id.detalhes_botoes).visibility == View.VISIBLE) {
            findViewById<LinearLayoutCompat>(R.id.detalhes_botoes).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.image_payment_details)
                .setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
        } else {
            val actionType = getString(R.string.analytics_payment_details_see_options)
            trackAnalytics(actionType)

            findViewById<LinearLayoutCompat>(R.id.detalhes_botoes).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.image_payment_details)
                .setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp)
            // The scroll waits for a layout pass because the newly visible buttons have no
            // measured size yet.
            scrollToBottomOnLayout()
        }
    }

    private fun onSendEmailClick(view: View) {
        val actionType = getString(R.string.analytics_payment_details_send_click)
        trackAnalytics(actionType)
        showSendEmailDialog()
    }

    /**
     * Opens the payment's url in the web view container with zoom enabled, under the "url" and
     * "zoom" extra keys.
     */
    private fun openTicketView(pp: PaymentProduct, view: View) {
        val actionType = getString(R.string.analytics_payment_details_see_ticket)
        trackAnalytics(actionType)
        startActivity(
            intentFor<WebViewContainerActivity>()
                .putExtra("url", pp.url)
                .putExtra("zoom", true)
        )
    }

    /**
     * Shares the raw barCode as plain text through a system chooser titled with the share message.
     */
    private fun sharePaymentBarcode(pp: PaymentProduct, view: View) {
        val actionType = getString(R.string.analytics_payment_details_share_bar_code)
        trackAnalytics(actionType)
        ShareCompat.IntentBuilder.from(this).apply {
            setType("text/plain")
            setChooserTitle(getString(R.string.payment_details_share_message))
            setText(pp.barCode)
        }.startChooser()
        // This runs right after the chooser is started, not when the user finishes sharing.
        presenter.onRetry(paymentInfo.maxAttemptsShowRatingStore)
    }

    /**
     * The listener fires on every global layout until the container has a non-zero height. It then
     * removes itself, so the scroll happens only once.
     */
    private fun scrollToBottomOnLayout() {
        ll_payment_details.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val scrollHeight = ll_payment_details.height
                if (scrollHeight > 0) {
                    ll_payment_details.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // Distance left to scroll until the bottom of the last child is visible
                    val scrollContentHeight =
                        ll_payment_details.getChildAt(ll_payment_details.childCount - 1).bottom +
                                ll_payment_details.paddingBottom

                    // Example: the last child's bottom is 1500 and the bottom padding is 20,
                    // giving 1520. With a height of 800 and scrollY of 100, the offset is 1520 −
                    // 800 − 100 = 620.
                    val offset = scrollContentHeight - scrollHeight - ll_payment_details.scrollY
                    ll_payment_details.smoothScrollBy(0, offset)
                    ll_payment_details.scrollBy(0, offset)
                }
            }
        })
    }

    /**
     * Does nothing when no payment was passed in. Without connectivity it only shows a toast.
     * Otherwise it forwards the url, public flag, both bearer tokens, target address and
     * routeOrigin to the presenter.
     */
    private fun sendPaymentEmail(email: String) {
        paymentProduct?.let {
            if (hasInternetConnection()) {
                presenter.sendEmail(
                    it.url,
                    it.public,
                    paymentInfo.apiBearerToken,
                    paymentInfo.oauthBearerToken,
                    email,
                    routeOrigin
                )
            } else {
                showNoInternetMessage()
            }
        }
    }

    /**
     * With more than three names, the adapter gets the first three and the expand control is
     * shown. With three or fewer, it gets all of them and the spacer margin is shown. A null or
     * empty list hides the whole products section.
     */
    private fun updateProductList(products: ArrayList<String>?) {
        if (!products.isNullOrEmpty()) {
            linear_layout_expand.visibility = if (products.size > 3) View.VISIBLE else View.GONE
            view_margin.visibility = if (products.size > 3) View.GONE else View.VISIBLE

            // Example: five names put the first three in the adapter, show linear_layout_expand
            // and hide view_margin.
            if (products.size > 3) productsAdapter.setProducts(products.take(3).toArrayList())
            else productsAdapter.setProducts(products)

            // The click handler keeps the full list, so expanding can restore the entries that
            // were cut off.
            linear_layout_expand.setOnClickListener {
                toggleProductsList(products, it)
            }
        } else {
            view_margin.setVisible()
            text_view_products.setGone()
            linear_layout_expand.setGone()
            recycler_products.setGone()
        }
    }

    /**
     * Switches between the first three names and the full list. Both branches set the same arrow
     * drawable, so only the 0° or 180° rotation shows which way it points.
     */
    private fun toggleProductsList(products: ArrayList<String>, view: View) {
        if (expanded) {
            productsAdapter.setProducts(products.take(3).toArrayList())
            image_view_show_status.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_arrow_down_default
                )
            )
            image_view_show_status.rotation = 0f
            expanded = false
        } else {
            productsAdapter.setProducts(products)
            image_view_show_status.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_arrow_down_default
                )
            )
            image_view_show_status.rotation = 180f
            expanded = true
        }
    }

    private fun trackAnalytics(actionType: String) {
        // Every analytics event from this screen carries the feature tag "MDB".
        trackEvent(actionType, featureTag = "MDB")
    }

    /**
     * Offers two choices: send to the stored user email, or type a new address. Either choice
     * cancels this chooser dialog.
     */
    private fun showSendEmailDialog() {
        val builder = AlertDialog.Builder(this)
        val li = layoutInflater.inflate(R.layout.dialog_list_item, null)
        builder.setView(li)
        val mDialog = builder.create()
        mDialog.show()

        li.findViewById<LinearLayout>(R.id.ll_send_user_email).setOnClickListener {
            onSendToUserEmailClick(mDialog, it)
        }

        li.findViewById<LinearLayout>(R.id.ll_send_new_user_email).setOnClickListener {
            onSendNewEmailClick(mDialog, it)
        }
    }

    private fun onSendToUserEmailClick(mDialog: AlertDialog, view: View) {
        sendPaymentEmail(paymentInfo.userEmail)
        mDialog.cancel()
    }

    /**
     * The new-address dialog opens before the chooser is cancelled.
     */
    private fun onSendNewEmailClick(mDialog: AlertDialog, view: View) {
        showNewEmailDialog()
        mDialog.cancel()
    }

    /**
     * Shows a confirmation alert whose button dismisses it and calls presenter.onRetry. The alert
     * can be cancelled only when the stored attempts count is at least 3. Example: with a count of
     * 2, back or outside taps cannot close it, so the button is the only way out.
     */
    private fun showMessageDialog(message: String) {
        val dialog = alert(message) {
            positiveButton(getString(R.string.payments_details_next))
            {
                it.dismiss()
                presenter.onRetry(paymentInfo.maxAttemptsShowRatingStore)
            }
        }.show()

        if (paymentInfo.maxAttemptsShowRatingStore >= 3) dialog.setCancelable(
            true
        )
        else dialog.setCancelable(false)

        val titleFontBigBold = ResourcesCompat.getFont(dialog.context, R.font.uol_text_bold)
        val titleFontBigRegular = ResourcesCompat.getFont(dialog.context, R.font.uol_text_regular)

        // The message view is looked up after show(), once the alert's views exist. The !! throws
        // if the alert has no message view.
        val dialogTextView: TextView? = dialog.findViewById(android.R.id.message)
        dialogTextView!!.typeface = titleFontBigRegular
        dialogTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._15ssp))
        dialogTextView.gravity = Gravity.CENTER_HORIZONTAL

        // Restyles the positive button to full width with custom font, colours and size. With
        // COMPLEX_UNIT_PX, applyDimension returns the pixel value unchanged, so the height is just
        // the _42sdp dimension rounded.
        val buttonOkPayment = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        if (buttonOkPayment != null) {
            buttonOkPayment.setTextColor(ContextCompat.getColor(this, R.color.color_info))
            buttonOkPayment.setBackgroundColor(ContextCompat.getColor(this, R.color.button_primary_color))
            val layoutParams = buttonOkPayment.layoutParams as ViewGroup.LayoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen._42sdp),
                resources.displayMetrics
            ).roundToInt()
            buttonOkPayment.typeface = titleFontBigBold
            buttonOkPayment.isAllCaps = false
            buttonOkPayment.setPadding(0, 0, 0, 0)
            buttonOkPayment.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._14ssp))
            // letterSpacing exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                buttonOkPayment.letterSpacing = 0f
            }
            buttonOkPayment.gravity = Gravity.CENTER
            buttonOkPayment.layoutParams = layoutParams
        }
    }

    /**
     * Dialog for typing a new address. Cancel only closes it. OK hands the text to the presenter
     * together with the dialog's root view and the dialog itself, so the presenter can call back
     * emailError or submitEmail.
     */
    private fun showNewEmailDialog() {
        val builder = AlertDialog.Builder(this)
        val li = layoutInflater.inflate(R.layout.dialog_new_user_email, null)
        builder.setView(li)
        val mDialog = builder.create()
        mDialog.show()

        li.findViewById<MaterialTextView>(R.id.btn_cancel_new_email)
            .setOnClickListener { onCancelNewEmailClick(mDialog, it) }

        li.findViewById<MaterialButton>(R.id.btn_ok_new_email).setOnClickListener {
            onOkNewEmailClick(
                li,
                mDialog,
                it
            )
        }
    }

    private fun onCancelNewEmailClick(mDialog: AlertDialog, view: View) {
        mDialog.cancel()
    }

    private fun onOkNewEmailClick(li: View, mDialog: AlertDialog, v: View) {
        val email =
            li.findViewById<TextInputEditText>(R.id.edittext_new_email).text.toString()
        // The dialog stays open here. It closes only when the presenter accepts the address and
        // calls submitEmail.
        presenter.validateAndSubmitEmail(email, li, mDialog)
    }

    /**
     * Fills the barcode, pay date and value views and the product list. A null product leaves the
     * barcode text null. A missing payDay shows "Processando". The pay-day title is made visible
     * every time this runs.
     */
    private fun bindPaymentData(
        paymentProduct: PaymentProduct?,
        nameProducts: ArrayList<String>?,
        messageValue: String
    ) {
        // The grouping and decimal separators follow the default locale. Example: 1234.5 formats
        // as 1,234.50 under an English locale, then gets an "R$ " prefix.
        val format = DecimalFormat("#,##0.00")

        findViewById<AppCompatTextView>(R.id.textBarcode).text =
            paymentProduct?.barCode?.trim()
        findViewById<AppCompatTextView>(R.id.textPayDate).text =
            paymentProduct?.payDay ?: "Processando"
        findViewById<AppCompatTextView>(R.id.textTitlePayDay).setVisible()
        findViewById<AppCompatTextView>(R.id.textValueProd).text =
            "R$ ${format.format(paymentProduct?.payValue)}"

        updateProductList(nameProducts)
    }

    /**
     * Runs before dispatchPaymentState, so updateProductList always fills an adapter that is
     * already attached.
     */
    private fun setupProductsRecycler() {
        recycler_products.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recycler_products.adapter = productsAdapter
    }

    /**
     * Builds a fresh checker on each call and asks it whether a network is available now.
     */
    private fun hasInternetConnection(): Boolean {
        return ConnectivityChecker().isNetworkAvailable(this)
    }

    /**
     * The back, copy, options and email listeners are always bound. Ticket and share listeners are
     * bound only when a payment was passed in. This must run after paymentProduct is assigned in
     * onCreate.
     */
    private fun bindClickListeners() {
        findViewById<Toolbar>(R.id.toolbarPaymentDetails).setNavigationOnClickListener(this::onToolbarBackClick)
        findViewById<MaterialButton>(R.id.btnButtonCopy).setOnClickListener(this::copyBarcode)
        findViewById<LinearLayoutCompat>(R.id.llOptions).setOnClickListener(this::toggleOptions)
        findViewById<LinearLayoutCompat>(R.id.llSharedEmail).setOnClickListener(this::onSendEmailClick)
        paymentProduct?.let { paymentProduct ->
            findViewById<LinearLayoutCompat>(R.id.llViewTicket).setOnClickListener {
                openTicketView(
                    paymentProduct,
                    it
                )
            }
            findViewById<LinearLayoutCompat>(R.id.llSharedPayment).setOnClickListener {
                sharePaymentBarcode(
                    paymentProduct,
                    it
                )
            }
        }
    }

    /**
     * overridePendingTransition is called right after finish so the slide animation applies to
     * this exit.
     */
    private fun onToolbarBackClick(view: View) {
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    /**
     * Records the event and copies the barcode with a clipboard label. The confirmation dialog is
     * shown whether or not a product was present to copy.
     */
    private fun copyBarcode(view: View) {
        val actionType = getString(R.string.analytics_payment_details_click_copy_bar_code)
        trackAnalytics(actionType)
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        paymentProduct?.let {
            val clip =
                ClipData.newPlainText(getString(R.string.payment_details_clioboard), it.barCode)
            clipboard.setPrimaryClip(clip)
        }
        showMessageDialog(getString(R.string.payment_details_dialog_message))
    }

    /**
     * Presenter callback that asks the in-app review helper for a review, using the preferences
     * store.
     */
    override fun showRetryMessage() {
        InAppReviewHelper.requestReview(this, paymentInfo, false)
    }

    /**
     * Presenter callback after the typed address is accepted. It sends the email and closes the
     * new-address dialog.
     */
    override fun submitEmail(userEmailText: String, dialogView: AlertDialog) {
        sendPaymentEmail(userEmailText)
        dialogView.cancel()
    }

    fun showNoInternetMessage() {
        ToastUtils.showToast(this, getString(R.string.payment_details_no_internet))
    }

    /**
     * Hides the barcode, its title, the copy and share controls and the pay-day title, then binds
     * the data.
     */
    override fun showNoPaymentOrDetails(
        paymentProduct: PaymentProduct?,
        nameProduct: ArrayList<String>?,
        messageValue: String
    ) {
        findViewById<AppCompatTextView>(R.id.textBarcode).setGone()
        findViewById<MaterialButton>(R.id.btnButtonCopy).setGone()
        findViewById<LinearLayoutCompat>(R.id.llSharedPayment).setGone()
        findViewById<AppCompatTextView>(R.id.textTitleBarCode).setGone()
        findViewById<AppCompatTextView>(R.id.textTitlePayDay).setGone()
        bindPaymentData(paymentProduct, nameProduct, messageValue)
    }

    override fun showRequestError() {
        ToastUtils.showToast(this, getString(R.string.payment_details_erro_send_email))
    }

    /**
     * Same as showNoPaymentOrDetails except that the pay-day title is left as is.
     */
    override fun showMissingPaymentCode(
        paymentProduct: PaymentProduct?,
        nameProducts: ArrayList<String>?,
        messageValue: String
    ) {
        findViewById<AppCompatTextView>(R.id.textBarcode).setGone()
        findViewById<MaterialButton>(R.id.btnButtonCopy).setGone()
        findViewById<LinearLayoutCompat>(R.id.llSharedPayment).setGone()
        findViewById<AppCompatTextView>(R.id.textTitleBarCode).setGone()
        bindPaymentData(paymentProduct, nameProducts, messageValue)
    }

    override fun showNetworkError() {
        ToastUtils.showToast(this, getString(R.string.payment_details_erro_send_email))
    }

    /**
     * Puts the error on the TextInputLayout inside the still-open dialog so the user can correct
     * the address.
     */
    override fun emailError(dialogView: View) {
        dialogView.findViewById<TextInputLayout>(R.id.text_input_new_email).error =
            getString(R.string.payment_details_invalid_email)
    }

    /**
     * The confirmation text includes the address the email was sent to.
     */
    override fun showEmailSent(userEmail: String) {
        showMessageDialog(getString(R.string.payment_details_dialog_message_email, userEmail))
    }

    /**
     * Only hides the pay-day title. It binds no data.
     */
    override fun showSuccess() {
        findViewById<AppCompatTextView>(R.id.textTitlePayDay).setGone()
    }

    override fun showFullDetails(
        paymentProduct: PaymentProduct?,
        nameProducts: ArrayList<String>?,
        messageValue: String
    ) {
        bindPaymentData(paymentProduct, nameProducts, messageValue)
    }

    /**
     * Order matters here: the layout must exist before any view lookup, and the view must be
     * attached before onResultCode and dispatchPaymentState so callbacks reach it. The recycler is
     * set up before dispatch, and listeners are bound after paymentProduct is read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_details)

        setSupportActionBar(findViewById(R.id.toolbarPaymentDetails))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        presenter.attachView(this)
        val actionType = getString(R.string.screen_name_payment_details)
        trackScreen(actionType)

        setupProductsRecycler()
        // Falls back to 0 when the launching intent carries no origin.
        routeOrigin = intent.getIntExtra(IntentFactory.ORIGIN, 0)
        presenter.onResultCode(routeOrigin)
        val nameProduct = intent.getStringArrayListExtra(IntentFactory.PRODUCT_NAME)
        val messageVec = intent.getStringExtra(IntentFactory.MESSAGE_VALUE)
        paymentProduct = intent.getParcelableExtra(IntentFactory.PAYMENT_DETAILS)
        // A missing message extra becomes an empty string before it reaches the presenter.
        presenter.dispatchPaymentState(paymentProduct, nameProduct, messageVec ?: "")
        bindClickListeners()
    }

    /**
     * Applies setVisibleOrGone to the same four barcode views the other show* variants hide, then
     * binds the data.
     */
    override fun showNoPaymentData(
        paymentProduct: PaymentProduct?,
        nameProducts: ArrayList<String>?,
        messageValue: String
    ) {
        findViewById<AppCompatTextView>(R.id.textBarcode).setVisibleOrGone()
        findViewById<MaterialButton>(R.id.btnButtonCopy).setVisibleOrGone()
        findViewById<LinearLayoutCompat>(R.id.llSharedPayment).setVisibleOrGone()
        findViewById<AppCompatTextView>(R.id.textTitleBarCode).setVisibleOrGone()
        bindPaymentData(paymentProduct, nameProducts, messageValue)
    }

    /**
     * Binds the data without changing any view's visibility.
     */
    override fun showProductsOnly(
        paymentProduct: PaymentProduct?,
        nameProducts: ArrayList<String>?,
        messageValue: String
    ) {
        bindPaymentData(paymentProduct, nameProducts, messageValue)
    }

    /**
     * Builds the launch intents. ORIGIN and PRODUCT_NAME are private, so callers set them only
     * through these builders.
     */
    companion object IntentFactory {
        private const val ORIGIN: String = "origin"
        private const val PRODUCT_NAME: String = "nameProduct"
        const val MESSAGE_VALUE: String = "messageValue"
        const val PAYMENT_DETAILS: String = "object"
        /**
         * Sets no message extra, so onCreate passes an empty message to the presenter.
         */
        fun newIntent(
            context: Context,
            routeOrigin: Int,
            paymentProduct: PaymentProduct,
            nameProducts: ArrayList<String>?
        ): Intent {
            val intent = Intent(context, PaymentDetailsActivity::class.java)
            intent.putExtra(ORIGIN, routeOrigin)
            intent.putExtra(PAYMENT_DETAILS, paymentProduct)
            intent.putStringArrayListExtra(PRODUCT_NAME, nameProducts)
            return intent
        }

        /**
         * Same extras as newIntent plus the message string, which onCreate forwards to
         * dispatchPaymentState.
         */
        fun newIntentWithMessage(
            context: Context,
            routeOrigin: Int,
            paymentProduct: PaymentProduct,
            nameProducts: ArrayList<String>?,
            messageVec: String
        ): Intent {
            val intent = Intent(context, PaymentDetailsActivity::class.java)
            intent.putExtra(ORIGIN, routeOrigin)
            intent.putExtra(PAYMENT_DETAILS, paymentProduct)
            intent.putStringArrayListExtra(PRODUCT_NAME, nameProducts)
            intent.putExtra(MESSAGE_VALUE, messageVec)
            return intent
        }
    }
}
