/*
 * Lets the user edit a product chosen on the product management screen: its name, prices, stock,
 * availability and two rich-text descriptions. onCreate connects the presenter and builds two
 * style toolbars and two color strips, each routing picks to either the summary or the details
 * editor. It then loads the shared selected product and grid id and fills the form through
 * bindProduct. On save, the form is written back into that same Product, either on one grid entry
 * or on the product itself, validated, and passed to presenter.saveProduct. The presenter then
 * drives one shared dialog: showLoading first, then showSuccess or hideLoading.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productedition

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.binding.ProductEditBinding
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.ColorOption
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Product
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.StyleOption
import com.lordetec.uol.meuappuol.text.addOnTextChanged
import com.lordetec.uol.meuappuol.text.hideKeyboard
import com.lordetec.uol.meuappuol.text.setGone
import com.lordetec.uol.meuappuol.text.setInvisible
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.text.setVisibleOrGone
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productedition.adapter.ColorOptionsAdapter
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productedition.adapter.StyleOptionsAdapter
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productmanagement.ProductManagementFragment
import com.lordetec.uol.meuappuol.utils.FormatUtils
import com.lordetec.uol.meuappuol.utils.view.CurrencyTextWatcher
import com.lordetec.uol.meuappuol.utils.view.CurrencyTextWatcher as CurrencyTextWatcher2
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale
import org.koin.android.ext.android.inject

class ProductEditActivity : AppCompatActivity(),
        ProductEditionView {

    /**
     * Created afresh by each showLoadingDialog call; showSuccess, hideLoading and
     * setupFailureDialog reuse it, so they need showLoading to have run first or this lateinit
     * field is unset.
     */
    private lateinit var dialog: Dialog
    private lateinit var binding: ProductEditBinding
    /**
     * The same object held by ProductManagementFragment.selectedProduct, so saving changes it in
     * place rather than editing a copy.
     */
    var product: Product? = null
        private set
    private lateinit var richEditOptionsAdapter: StyleOptionsAdapter
    private lateinit var richEditOptionsAdapterDetails: StyleOptionsAdapter
    private lateinit var colorOptionsAdapter: ColorOptionsAdapter
    private lateinit var colorOptionsAdapterDetails: ColorOptionsAdapter
    /**
     * Whether the summary color strip is shown; it is flipped by style ids 7 and 8.
     */
    private var isColorsExpanded: Boolean = false
    private var isDetailsColorsExpanded: Boolean = false
    /**
     * When true, a color pick in the summary strip sets the text color; when false, it sets the
     * text background (highlight).
     */
    private var isColorSelected: Boolean = false
    private var isDetailsColorSelected: Boolean = false
    /**
     * Holds "A" for available and "I" for anything else; it is kept in step with the radio group
     * and copied onto the product or grid entry on save.
     */
    private var productStatus: String = ""
    /**
     * -1 means the product is edited without a grid entry; any other value selects the productGrid
     * item whose idProductGrid matches.
     */
    private var gridId: Int = -1
    /**
     * Resolved lazily through Koin on first access, which happens in onCreate.
     */
    val presenter: ProductEditionPresenter by inject()

    private fun setupToolbar() {
        // The toolbar and its title views come from an included layout, so they are looked up by
        // id on the binding root instead of through generated binding fields.
        setSupportActionBar(binding.root.findViewById(ViewIds.toolbar_base))

        val imageToolbar = binding.root.findViewById<ImageView>(ViewIds.image_toolbar_base)
        imageToolbar.setGone()

        val textToolbar = binding.root.findViewById<TextView>(ViewIds.text_toolbar_base)
        textToolbar.setVisible()

        binding.root.findViewById<TextView>(ViewIds.text_toolbar_base).text = "Editar dados"
        binding.root.findViewById<TextView>(ViewIds.text_toolbar_base).setTextColor(
                ContextCompat.getColor(this, R.color.text_color_black))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    // Applies the style option picked in the summary toolbar to the summary editor.
    private fun optionClickListener(option: StyleOption) {

        // Ids 7 and 8 toggle the same color strip and differ only in the mode flag. For example,
        // pressing 7 opens the strip with text-color mode on; pressing 8 next closes it and
        // switches to highlight mode. Ids outside 1–13 do nothing.
        when (option.styleId) {
            1 -> binding.richEdit.setBold()

            2 -> binding.richEdit.setItalic()

            3 -> binding.richEdit.setUnderline()

            4 -> binding.richEdit.setAlignLeft()

            5 -> binding.richEdit.setAlignRight()

            6 -> binding.richEdit.setAlignCenter()

            //STYLE COLOR
            7 -> {
                isColorSelected = true
                isColorsExpanded = !isColorsExpanded
                binding.cardViewHtmlOptionsColors.setVisibleOrGone(isColorsExpanded)
            }

            //STYLE HIGHLIGHT
            8 -> {
                isColorSelected = false
                isColorsExpanded = !isColorsExpanded
                binding.cardViewHtmlOptionsColors.setVisibleOrGone(isColorsExpanded)
            }

            9 -> binding.richEdit.setBullets()

            10 -> binding.richEdit.setNumbers()

            11 -> binding.richEdit.setIndent()

            12 -> binding.richEdit.setOutdent()

            //STYLE INSERT_LINK
            13 -> showLinkDialog(false)

        }

    }

    // Applies the style option picked in the details toolbar to the details editor.
    private fun optionsDetailsClickListener(option: StyleOption) {

        // Mirror of optionClickListener for the details editor. It has its own expansion and mode
        // flags, so the two color strips open and close independently.
        when (option.styleId) {
            1 -> binding.richEditDetails.setBold()

            2 -> binding.richEditDetails.setItalic()

            3 -> binding.richEditDetails.setUnderline()

            4 -> binding.richEditDetails.setAlignLeft()

            5 -> binding.richEditDetails.setAlignRight()

            6 -> binding.richEditDetails.setAlignCenter()

            //STYLE COLOR
            7 -> {
                isDetailsColorSelected = true
                isDetailsColorsExpanded = !isDetailsColorsExpanded
                binding.cardViewHtmlOptionsDetailsColors.setVisibleOrGone(isDetailsColorsExpanded)
            }

            //STYLE HIGHLIGHT
            8 -> {
                isDetailsColorSelected = false
                isDetailsColorsExpanded = !isDetailsColorsExpanded
                binding.cardViewHtmlOptionsDetailsColors.setVisibleOrGone(isDetailsColorsExpanded)
            }

            9 -> binding.richEditDetails.setBullets()

            10 -> binding.richEditDetails.setNumbers()

            11 -> binding.richEditDetails.setIndent()

            12 -> binding.richEditDetails.setOutdent()

            //STYLE INSERT_LINK
            13 -> showLinkDialog(true)

        }
    }

    /**
     * Strips the locale's currency symbol, commas, dots, whitespace and non-breaking spaces, then
     * parses what is left. For example, "1.500" becomes "1500", which gives 1500. Empty or
     * non-numeric text makes the constructor throw, and null is returned.
     */
    private fun parseDecimal(s: String, locale: Locale): BigDecimal? {
        val symbol = NumberFormat.getInstance(locale).currency.symbol
        val replaceable = String.format("[%s,.\\s\\u00A0]", symbol)
        val newS = s.replace(replaceable.toRegex(), "")
        return try {
            BigDecimal(newS)
        } catch (ex: Exception) {
            return null
        }
    }

    /**
     * Treats all digits as cents. "12,34" has its separators removed to give "1234", setScale(2)
     * gives 1234.00, and dividing by 100 while keeping scale 2 with floor rounding gives 12.34.
     * Empty input returns null.
     */
    private fun parseCurrency(s: String, locale: Locale): BigDecimal? {
        val symbol = NumberFormat.getInstance(locale).currency.symbol
        val replaceable = String.format("[%s,.\\s\\u00A0]", symbol)
        val newS = s.replace(replaceable.toRegex(), "")
        return try {
            // divide(BigDecimal, roundingMode) keeps the receiver's scale, so setScale(2) must
            // come first to keep two decimal places.
            BigDecimal(newS).setScale(2, BigDecimal.ROUND_FLOOR).divide(BigDecimal(100), BigDecimal.ROUND_FLOOR)
        } catch (ex: Exception) {
            return null
        }
    }

    private fun bindProduct(product: Product, gridId: Int) {
        // With a grid id, price, promotional price, stock and status come from the matching grid
        // entry; name and both descriptions still come from the product.
        if (gridId != -1) {
            product.name?.let { binding.textFieldProductName.setText(it) }
            product.detailSummary?.let { binding.richEdit.html = it }
            product.detail?.let { binding.richEditDetails.html = it }

            // Takes the first grid entry whose idProductGrid equals gridId.
            val grid = product.productGrid?.filter {
                it.idProductGrid == gridId
            }?.get(0)

            // When grid or price is null, the field is set to null text, which clears it.
            binding.textFieldProductPrice.setText(
                    grid?.price?.let {
                        FormatUtils
                                .formatCurrency(it)
                    })

            binding.textFieldProductPromotionalPrice
                    .setText(grid?.pricePromotion?.let { FormatUtils.formatCurrency(it.toDouble()) })

            // Stock is shown as an integer string, so any fractional part is dropped by toInt.
            grid?.stock?.let { binding.textFieldProductStock.setText(it.toInt().toString()) }

            // Any status other than "A", including null, is shown and stored as unavailable ("I").
            if (grid?.status == "A") {
                productStatus = "A"
                binding.radioGroupProductAvailable.check(binding.radioButtonAvailable.id)
            } else {
                productStatus = "I"
                binding.radioGroupProductAvailable.check(binding.radioButtonNoAvailable.id)
            }
        } else {
            // Without a grid id, every value comes from the product's own fields; null fields
            // leave their views untouched.
            product.name?.let { binding.textFieldProductName.setText(it) }
            product.price?.let { binding.textFieldProductPrice.setText(FormatUtils.formatCurrency(it)) }
            product.pricePromotion?.let { binding.textFieldProductPromotionalPrice.setText(FormatUtils.formatCurrency(it)) }
            product.detailSummary?.let { binding.richEdit.html = it }
            product.detail?.let { binding.richEditDetails.html = it }
            product.stock?.let { binding.textFieldProductStock.setText(it.toInt().toString()) }
            if (product.status == "A") {
                productStatus = "A"
                binding.radioGroupProductAvailable.check(binding.radioButtonAvailable.id)
            } else {
                productStatus = "I"
                binding.radioGroupProductAvailable.check(binding.radioButtonNoAvailable.id)
            }
        }

    }

    private fun showLinkDialog(isDetails: Boolean) {

        // Inflated with a null parent because AlertDialog attaches the view itself through
        // setView.
        val dialogView = layoutInflater.inflate(R.layout.alert_dialog_default_link, null)

        val builder = AlertDialog.Builder(this)

        with(builder) {

            setView(dialogView)

            val txtLinkKeyword = dialogView.findViewById<TextInputEditText>(R.id.text_field_keyword)

            val txtLinkAddress = dialogView.findViewById<TextInputEditText>(R.id.text_field_link)

            // insertLink receives the address first and the keyword second; isDetails decides
            // which editor receives the link.
            setPositiveButton("Inserir") { dialogInterface, _ ->
                val keyword = "${txtLinkKeyword.text}"
                val address = "${txtLinkAddress.text}"
                if (isDetails) {
                    binding.richEditDetails.insertLink(address, keyword)
                } else {
                    binding.richEdit.insertLink(address, keyword)
                }
                dialogInterface.dismiss()
            }

            setNegativeButton("Cancelar") { dialogInterface, _ ->
                dialogInterface.dismiss()
            }

            with(create()) {
                // The buttons of an AlertDialog exist only after show(), so the positive button is
                // disabled after this call, not before.
                show()

                this.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false

                // Both watchers recompute the same condition from both fields, so Inserir is
                // enabled only while neither field is empty.
                txtLinkKeyword.addOnTextChanged {
                    this.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled =
                            areLinkFieldsFilled("${txtLinkKeyword.text}", "${txtLinkAddress.text}")
                }

                txtLinkAddress.addOnTextChanged {
                    this.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled =
                            areLinkFieldsFilled("${txtLinkKeyword.text}", "${txtLinkAddress.text}")
                }
            }

        }

    }

    /**
     * Opens a non-cancelable progress dialog that stays up until showSuccess or hideLoading
     * changes its contents. The result text stays hidden and the confirm button stays invisible
     * but still takes up layout space.
     */
    private fun showLoadingDialog() {
        dialog = Dialog(this, R.style.DialogMaterialTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_loading_default)
        dialog.findViewById<ProgressBar>(ViewIds.progress_bar_view_loading).setVisibleOrGone(true)
        dialog.findViewById<MaterialTextView>(ViewIds.text_view_success_save_data).setVisibleOrGone(false)
        (dialog.findViewById<View>(R.id.button_confirm_dialog) as Button).setInvisible()
        (dialog.findViewById<View>(R.id.text_view_message_dialog) as TextView).setText(getString(R.string.change_payment_process))
        dialog.show()
    }

    /**
     * Returns true only when both strings are non-null and non-empty; whitespace alone counts as
     * filled.
     */
    private fun areLinkFieldsFilled(txtLinkKeyword: String?, txtLinkAddress: String?): Boolean =
            !txtLinkKeyword.isNullOrEmpty()
                    && !txtLinkAddress.isNullOrEmpty()

    private fun setupPriceWatchers() {
        val locale = Locale("pt", "BR")
        // CurrencyTextWatcher2 is an import alias of CurrencyTextWatcher, so all three fields,
        // stock included, get the same watcher class with the pt-BR locale.
        binding.textFieldProductPrice.addTextChangedListener(CurrencyTextWatcher2(binding.textFieldProductPrice, locale))
        binding.textFieldProductPromotionalPrice.addTextChangedListener(CurrencyTextWatcher2(binding.textFieldProductPromotionalPrice, locale))
        binding.textFieldProductStock.addTextChangedListener(CurrencyTextWatcher(binding.textFieldProductStock, locale))
    }

    /**
     * Logs an analytics event whose label is the action and whose content type is the given value.
     */
    private fun trackAction(eventActionLabel: String, eventActionValue: String) {
        trackEvent(
                eventActionLabel,
                contentType = eventActionValue)
    }

    private fun trackEditAction(eventActionLabel: String) {
        // Every edit-screen event shares this fixed content type; only the label changes.
        trackAction(eventActionLabel, "MULV")
    }

    private fun colorOptionsClickListener(option: ColorOption) {
        if (isColorSelected) {
            // hexColor is resolved as a color resource through ContextCompat.getColor. The flag
            // set by style id 7 or 8 decides whether it colors the text or its background.
            binding.richEdit.setTextColor(ContextCompat.getColor(this, option.hexColor))
        } else {
            binding.richEdit.setTextBackgroundColor(ContextCompat.getColor(this, option.hexColor))
        }
    }

    private fun colorOptionsDetailsClickListener(option: ColorOption) {
        if (isDetailsColorSelected) {
            binding.richEditDetails.setTextColor(ContextCompat.getColor(this, option.hexColor))
        } else {
            binding.richEditDetails.setTextBackgroundColor(ContextCompat.getColor(this, option.hexColor))
        }
    }

    private fun setupColorOptions() {
        // The strip is laid out horizontally and filled with the presenter's color list; each pick
        // goes to colorOptionsClickListener.
        colorOptionsAdapter = ColorOptionsAdapter(this, this::colorOptionsClickListener)
        binding.recyclerViewHtmlOptionsColors.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerViewHtmlOptionsColors.adapter = colorOptionsAdapter
        colorOptionsAdapter.setColors(presenter.createColorOptions())
    }

    private fun setupColorDetailsOptions() {
        // A separate adapter with the same color list, whose picks go to the details editor
        // instead.
        colorOptionsAdapterDetails = ColorOptionsAdapter(this, this::colorOptionsDetailsClickListener)
        binding.recyclerViewHtmlOptionsDetailsColors.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerViewHtmlOptionsDetailsColors.adapter = colorOptionsAdapterDetails
        colorOptionsAdapterDetails.setColors(presenter.createColorOptions())
    }


    /**
     * Builds the summary style toolbar and its color strip; the strip must exist before its style
     * ids 7 and 8 can toggle it.
     */
    private fun setupRichEditOptions() {
        richEditOptionsAdapter = StyleOptionsAdapter(this, this::optionClickListener)
        binding.recyclerViewHtmlOptions.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerViewHtmlOptions.adapter = richEditOptionsAdapter
        // Pads the details editor by 10 px on each side; setupRichEditDetailsOptions pads the
        // summary editor in the same way.
        binding.richEditDetails.setPadding(10, 10, 10, 10)
        setupColorOptions()
        // The style list is copied into a mutable list because setOptions takes that type.
        richEditOptionsAdapter.setOptions(presenter.createStyleOptions().toMutableList())
    }

    private fun setupRichEditDetailsOptions() {
        richEditOptionsAdapterDetails = StyleOptionsAdapter(this, this::optionsDetailsClickListener)
        binding.recyclerViewHtmlOptionsDetails.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerViewHtmlOptionsDetails.adapter = richEditOptionsAdapterDetails
        binding.richEdit.setPadding(10, 10, 10, 10)
        setupColorDetailsOptions()
        richEditOptionsAdapterDetails.setOptions(presenter.createStyleOptions().toMutableList())
    }

    /**
     * Reconfigures the existing loading dialog in place rather than opening a new one, so the
     * returned Dialog is the same object held in dialog. Its confirm button only dismisses it,
     * leaving the user on the form to try again.
     */
    private fun setupFailureDialog(): Dialog {
        val failureDialog = dialog
        dialog.findViewById<ProgressBar>(ViewIds.progress_bar_view_loading).setVisibleOrGone(false)
        dialog.findViewById<MaterialButton>(ViewIds.button_confirm_dialog).setVisibleOrGone(true)
        dialog.findViewById<MaterialButton>(ViewIds.button_confirm_dialog).text = this.getString(R.string.try_again_edit_product_request)
        dialog.findViewById<MaterialTextView>(ViewIds.text_view_success_save_data).text = "Falha ao editar produto"
        dialog.findViewById<MaterialTextView>(ViewIds.text_view_success_save_data).setVisibleOrGone(true)
        dialog.findViewById<MaterialButton>(ViewIds.button_confirm_dialog).setTextColor(Color.BLACK)
        dialog.findViewById<AppCompatImageView>(ViewIds.image_view_success).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_erro_red))
        dialog.findViewById<AppCompatImageView>(ViewIds.image_view_success).setVisibleOrGone(true)
        dialog.findViewById<MaterialButton>(ViewIds.button_confirm_dialog).setOnClickListener {
            dialog.dismiss()
        }
        return failureDialog
    }

    override fun showLoading() {
        // Presenter callbacks may arrive off the main thread, so all dialog work is posted to the
        // UI thread.
        runOnUiThread { showLoadingDialog() }
    }

    override fun showSuccess() {
        // The event is logged before the UI update is posted.
        trackEditAction("success_update_prod")
        runOnUiThread {
            dialog.apply {
                dialog.findViewById<ProgressBar>(ViewIds.progress_bar_view_loading).setVisibleOrGone(false)
                dialog.findViewById<MaterialButton>(ViewIds.button_confirm_dialog).setVisibleOrGone(true)
                dialog.findViewById<MaterialButton>(ViewIds.button_confirm_dialog).text = "Entendi"
                dialog.findViewById<MaterialTextView>(ViewIds.text_view_success_save_data).text = "Dados salvos"
                dialog.findViewById<MaterialTextView>(ViewIds.text_view_success_save_data).setVisibleOrGone(true)
                dialog.findViewById<MaterialButton>(ViewIds.button_confirm_dialog).setTextColor(Color.BLACK)
                dialog.findViewById<AppCompatImageView>(ViewIds.image_view_success).setImageDrawable(ContextCompat.getDrawable(this@ProductEditActivity, R.drawable.check))
                dialog.findViewById<AppCompatImageView>(ViewIds.image_view_success).setVisibleOrGone(true)
                dialog.findViewById<MaterialTextView>(ViewIds.text_view_message_dialog).setText(getString(R.string.success_edit_product_request))
                // Unlike the failure path, confirming a success also finishes the activity and
                // returns to the previous screen.
                dialog.findViewById<MaterialButton>(ViewIds.button_confirm_dialog).setOnClickListener {
                    dismiss()
                    finish()
                }
            }
        }
    }

    /**
     * A member function wins over the imported top-level trackScreen, so the call in onCreate goes
     * to Analytics2.
     */
    fun trackScreen(name: String) {
        com.lordetec.uol.meuappuol.analytics.Analytics2.trackScreen(this, name)
    }

    override fun hideLoading() {
        // Logs the failure event and switches the shared dialog to its failure state with the
        // error message; the dialog stays shown until the user confirms.
        trackEditAction("failure_update_prod")
        runOnUiThread {
            setupFailureDialog()
            dialog.findViewById<MaterialTextView>(ViewIds.text_view_message_dialog).setText(getString(R.string.error_edit_product_request))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupTouchListeners() {
        // While a finger is on the editor, the parent is asked not to intercept touches, so the
        // editor scrolls its own content instead of the enclosing layout. ACTION_UP releases that
        // hold, and returning false lets the view still handle the event normally.
        binding.richEdit.setOnTouchListener { v, event ->
            if (v?.id == binding.richEdit.id) {
                v.parent?.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            return@setOnTouchListener false
        }
        binding.richEditDetails.setOnTouchListener { v, event ->
            if (v?.id == binding.richEditDetails.id) {
                v.parent?.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            return@setOnTouchListener false
        }
        // Same hold-and-release handling as above, for the name field.
        binding.textFieldProductName.setOnTouchListener { v, event ->
            if (v?.id == binding.textFieldProductName.id) {
                v.parent?.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            return@setOnTouchListener false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is inflated at the start of onCreate so the setup calls can reach its views,
        // but it is attached to the window only by setContentView at the end.
        binding = ProductEditBinding.inflate(layoutInflater)

        // The view and lifecycle must be assigned before start() so the presenter has both when it
        // begins.
        presenter.view = this
        presenter.lifecycle = lifecycle

        presenter.start()

        setupToolbar()

        setupTouchListeners()

        setupRichEditOptions()

        setupRichEditDetailsOptions()

        setupPriceWatchers()

        // The product and grid id are read from ProductManagementFragment, not from the intent, so
        // they must be set there before this activity starts.
        product = ProductManagementFragment.selectedProduct
        gridId = ProductManagementFragment.selectedIndex

        // With no selected product, the form stays empty, and later writes in the save handler are
        // skipped by the null-safe calls.
        if (product != null) {
            bindProduct(product as Product, gridId)
        }

        // Keeps productStatus in step with user changes; bindProduct's own check() calls happen
        // before this listener exists, so they set productStatus directly.
        binding.radioGroupProductAvailable.setOnCheckedChangeListener { _, idRadio ->
            if (idRadio == binding.radioButtonAvailable.id) {
                productStatus = "A"
            } else if (idRadio == binding.radioButtonNoAvailable.id) {
                productStatus = "I"
            }
        }

        binding.buttonConfirm.setOnClickListener {

            trackEditAction("edit_button_save_changes")

            this.hideKeyboard()

            // Empty price fields parse to null, and a null price is written onto the model as
            // null.
            val price = parseCurrency("${binding.textFieldProductPrice.text}", Locale("pt", "BR"))

            val promotionalPrice = parseCurrency("${binding.textFieldProductPromotionalPrice.text}", Locale("pt", "BR"))

            val stock = parseDecimal("${binding.textFieldProductStock.text}", Locale("pt", "BR"))

            // Name and both HTML descriptions are written onto the product before validation, so
            // they change even if a later check fails.
            product?.name = "${binding.textFieldProductName.text}"

            product?.detailSummary = binding.richEdit.html

            product?.detail = binding.richEditDetails.html

            if (gridId != -1) { //Tem variação
                // Selects the grid entry the same way as bindProduct, then overwrites its price,
                // promotion, stock and status.
                val grid = product?.productGrid?.filter {
                    it.idProductGrid == gridId
                }?.get(0)

                grid?.price = price?.toDouble()
                grid?.pricePromotion = promotionalPrice?.toDouble()
                grid?.stock = stock?.toInt()
                grid?.status = productStatus

                if (product?.name.isNullOrBlank()) {
                    binding.textInputLayoutProductName.isErrorEnabled = true
                    binding.textInputLayoutProductName.error = "Informe o nome do produto"
                } else if (grid?.price == 0.0) {
                    binding.textInputLayoutProductPrice.isErrorEnabled = true
                    binding.textInputLayoutProductPrice.error = "Informe o valor do produto."
                } else if ((grid?.pricePromotion?.toDouble()?.let {
                            grid.price?.compareTo(it)
                        } == 0) || (grid?.pricePromotion?.toDouble()?.let {
                            grid.price?.compareTo(it)
                        } == -1)) {
                    binding.textInputLayoutProductStock.isErrorEnabled = true
                    binding.textInputLayoutProductStock.error = "O valor promocional não pode ser maior ou igual ao preço."
                } else {
                    // Only after every check passes are all three error states cleared and the
                    // product sent to the presenter.
                    binding.textInputLayoutProductStock.isErrorEnabled = false
                    binding.textInputLayoutProductName.isErrorEnabled = false
                    binding.textInputLayoutProductPrice.isErrorEnabled = false
                    product?.let { presenter.saveProduct(it) }
                }

            } else { //Não Tem variação
                // Without a grid entry, the parsed values go straight onto the product and are
                // checked in the same order: name, zero price, then promotion not below price.
                product?.price = price?.toDouble()
                product?.pricePromotion = promotionalPrice?.toDouble()
                product?.stock = stock?.toInt()
                product?.status = productStatus

                if (product?.name.isNullOrBlank()) {
                    binding.textInputLayoutProductName.isErrorEnabled = true
                    binding.textInputLayoutProductName.error = "Informe o nome do produto"
                } else if (product?.price == 0.0) {
                    binding.textInputLayoutProductPrice.isErrorEnabled = true
                    binding.textInputLayoutProductPrice.error = "Informe o valor do produto"
                } else if ((product?.pricePromotion?.toDouble()?.let {
                            product?.price?.compareTo(it)
                        } == 0) || (product?.pricePromotion?.toDouble()?.let {
                            product!!.price?.compareTo(it)
                        } == -1)) {
                    binding.textInputLayoutProductStock.isErrorEnabled = true
                    binding.textInputLayoutProductStock.error = "O valor promocional não pode ser maior ou igual ao preço."
                } else {
                    binding.textInputLayoutProductStock.isErrorEnabled = false
                    binding.textInputLayoutProductName.isErrorEnabled = false
                    binding.textInputLayoutProductPrice.isErrorEnabled = false
                    product?.let { it1 -> presenter.saveProduct(it1) }
                }

            }
        }
        trackScreen("virt_prod_edit")
        // The content view is set last, after every listener and value has been applied to the
        // already-inflated binding.
        setContentView(binding.root)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The slide animation is applied right after back navigation, so it replaces the
                // default exit transition.
                this.onBackPressed()
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
                return true
            }
        }
        // Items other than home fall through to the default handling.
        return super.onOptionsItemSelected(item)
    }
}
