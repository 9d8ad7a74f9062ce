/*
 * Shows the order held in VirtuolOrderFragment.selectedOrder. onCreate inflates the binding, sets
 * up the toolbar and product list, then copies each non-null order field into its view and leaves
 * views alone when a field is null. Money fields get an "R$" prefix and smaller outer characters
 * through applyRelativeSize, while the instalment count and payment method choose the text and
 * icon. setupToolbar must run before the order branch, because that branch overwrites the title it
 * prepares. setContentView runs only after every view has been filled.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.orderdetail

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.binding.ActivityOrderDetailsBinding
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.text.boldRange
import com.lordetec.uol.meuappuol.text.DateUtils.format as formatDate
import com.lordetec.uol.meuappuol.text.setGone as gone
import com.lordetec.uol.meuappuol.text.setInvisible as invisible
import com.lordetec.uol.meuappuol.text.setVisible as visible
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.order.VirtuolOrderFragment
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.orderdetail.adapter.OrderDetailAdapter
import com.lordetec.uol.meuappuol.utils.FormatUtils

import org.jetbrains.anko.textColor

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class OrderDetailsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOrderDetailsBinding

    /**
     * Created lazily on first use in setupRecyclerView, so the same instance later receives the
     * products through setProducts.
     */
    private val adapter: OrderDetailAdapter by lazy { OrderDetailAdapter(this) }

    private fun setupRecyclerView() {
        binding.productsList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.productsList.adapter = adapter
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.root.findViewById<Toolbar>(ViewIds.toolbar_base))
        binding.root.findViewById<ImageView>(ViewIds.image_toolbar_base).gone()
        binding.root.findViewById<TextView>(ViewIds.text_toolbar_base).visible()
        // A blank placeholder title; it remains blank when selectedOrder is null.
        binding.root.findViewById<TextView>(ViewIds.text_toolbar_base).text = " "
        binding.root.findViewById<TextView>(ViewIds.text_toolbar_base).textColor =
            ContextCompat.getColor(this, R.color.text_color_black)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
    }

    /**
     * Shrinks start..end to 70% and also always shrinks the first two characters, which callers
     * fill with the "R$" prefix. The text must be at least two characters long or setSpan throws.
     * Callers always prepend "R$", so this holds.
     */
    private fun applyRelativeSize(text: String, start: Int, end: Int): SpannableString {
        val spannableString = SpannableString(text)
        spannableString.setSpan(RelativeSizeSpan(0.7f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(RelativeSizeSpan(0.7f), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderDetailsBinding.inflate(layoutInflater)
        setupToolbar()
        setupRecyclerView()

        // Reads shared static state set elsewhere; when it is null, the screen shows only the
        // blank toolbar and an empty list.
        VirtuolOrderFragment.selectedOrder?.let { order ->

            order.idOrder?.let {
                // The id is converted to Long and passed as the format argument of R.string.order.
                binding.root.findViewById<TextView>(ViewIds.text_toolbar_base).text =
                    getString(R.string.order, it.toLong())
            } ?: run {
                binding.root.findViewById<TextView>(ViewIds.text_toolbar_base).text =
                    getString(R.string.order_details_toolbar)
            }

            order.amount?.let {
                // Pads to two digits, so 3 becomes "03" and 12 stays "12".
                val formatText = String.format("%02d", it.toInt())
                binding.unity.text = formatText
            }

            order.client?.name?.let {
                binding.clientName.text = it
            }

            order.dateTimeOrder?.let { dateText ->
                try {
                    // The pattern carries no zone, so the text is read in the device's default
                    // time zone. A parse failure lands in the catch below.
                    val pattern = "yyyy-MM-dd'T'HH:mm:ss"
                    val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
                    val timestamp = simpleDateFormat.parse(dateText)

                    timestamp?.let {
                        // The Calendar round trip returns the same Date that was parsed.
                        val cld = Calendar.getInstance()
                        cld.time = it
                        binding.orderDate.text =
                            getString(R.string.realized_in, formatDate(cld.time, "dd/MM/yyyy - HH:mm"))
                    }
                } catch (ex: Exception) {
                    // an unparseable date leaves the date field untouched
                }
            }

            order.subTotal?.let {
                // Commas are stripped and the last two characters are shrunk as well as "R$". If
                // formatCurrency returned "12,50", the value becomes "R$1250" with "R$" and "50"
                // at 70% size.
                val value = "R$" + FormatUtils.formatCurrency(it.toDouble()).replace(",", "")
                val relative = applyRelativeSize(value, value.length - 2, value.length)
                binding.productsTotal.text = relative
            }

            // Uses the same prefix, comma removal and shrinking as the subtotal, here for the
            // discount.
            order.discountValue?.let {
                val value = "R$" + FormatUtils.formatCurrency(it.toDouble()).replace(",", "")
                val relative = applyRelativeSize(value, value.length - 2, value.length)
                binding.totalDiscount.text = relative
            }

            // Shipping gets the same money formatting.
            order.totalShipping?.let {
                val value = "R$" + FormatUtils.formatCurrency(it.toDouble()).replace(",", "")
                val relative = applyRelativeSize(value, value.length - 2, value.length)
                binding.totalShipping.text = relative
            }

            // The order total gets the same money formatting.
            order.total?.let {
                val value = "R$" + FormatUtils.formatCurrency(it.toDouble()).replace(",", "")
                val relative = applyRelativeSize(value, value.length - 2, value.length)
                binding.totalValue.text = relative
            }

            order.orderDetail?.let {
                adapter.setProducts(it)
            }

            order.orderPayment?.let {
                // Null, 0 and 1 all show "Parcelas: À vista". Any other count is padded to two
                // digits with an "x" suffix, so 3 becomes "Parcelas: 03x".
                when (val parcel = it.totalParcels?.toLong()) {
                    null -> {
                        val newText = SpannableString("Parcelas: À vista")
                        // Indexes 0..8 cover the word "Parcelas".
                        newText.boldRange(0, 8)
                        binding.parcel.text = newText
                    }
                    0L -> {
                        val newText = SpannableString("Parcelas: À vista")
                        newText.boldRange(0, 8)
                        binding.parcel.text = newText
                    }
                    1L -> {
                        val newText = SpannableString("Parcelas: À vista")
                        newText.boldRange(0, 8)
                        binding.parcel.text = newText
                    }
                    else -> {
                        val formatText = String.format("%02d", parcel)
                        val value = "Parcelas: $formatText" + "x"
                        val newText = SpannableString(value)
                        // Only the trailing "x" is shrunk, to 65%.
                        newText.setSpan(
                            RelativeSizeSpan(0.65f),
                            value.length - 1,
                            value.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        newText.boldRange(0, 8)
                        binding.parcel.text = newText
                    }
                }

                // The payment views are shown only when a method is present. The checks run in
                // order, so text containing both "Cartão" and "Débito" gets the credit icon, and
                // unmatched text falls back to the debit icon.
                it.paymentMethod?.let { method ->
                    binding.materialTextView8.visible()
                    binding.paymentOrderDetailsLayout.visible()
                    binding.orderForm.text = method

                    when {
                        method.contains("Cartão") -> binding.paymentFormImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_credit_default
                            )
                        )
                        method.contains("Débito") -> binding.paymentFormImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_debit_default
                            )
                        )
                        method.contains("Boleto") -> binding.paymentFormImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_ticket_default
                            )
                        )
                        else -> binding.paymentFormImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_debit_default
                            )
                        )
                    }
                } ?: run {
                    // Invisible keeps the views' layout space; it does not remove them from the
                    // layout.
                    binding.paymentOrderDetailsLayout.invisible()
                    binding.materialTextView8.invisible()
                }

            }
        }

        // The content view is set last, after every binding view has been populated.
        trackScreen("order_screen_details")
        setContentView(binding.root)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The home arrow enabled in setupToolbar acts as back, followed by a slide-out animation.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

}
