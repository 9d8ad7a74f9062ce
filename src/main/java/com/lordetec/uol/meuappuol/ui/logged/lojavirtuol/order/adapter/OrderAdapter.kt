/*
 * Shows a list of shop orders in a RecyclerView, one card per order, filling each card from the
 * Order's nullable fields and hiding the views whose data is missing. Pages of orders arrive
 * through addOrders, which appends them and records one status string shared by every row, while
 * clearOrders empties the list. onBindViewHolder formats the date, id, client, quantity, total and
 * payment, and passes taps on the details area to the listener given to the constructor.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.order.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Order
import com.lordetec.uol.meuappuol.text.DateUtils.format
import com.lordetec.uol.meuappuol.text.setGone
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.utils.FormatUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.jetbrains.anko.textColor

class OrderAdapter(
        val context: Context,
        val seeDetailsClickListener: (Order) -> Unit
    ) : RecyclerView.Adapter<OrderAdapter.OrderViewHolder>() {


    /**
     * Holds the rows in display order; only addOrders and clearOrders change it, and each sends
     * the matching RecyclerView notification.
     */
    private var orders = mutableListOf<Order>()
    /**
     * One status for the whole list, replaced on every addOrders call and read on each bind; it
     * stays "none" until the first call.
     */
    private var status: String = "none"

    fun getOrderCount() = orders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.order_adapter, parent, false)

        return OrderViewHolder(view)

    }

    inner class OrderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val dateText: TextView = itemView.findViewById(R.id.textView_order_date)
        val idText: TextView = itemView.findViewById(R.id.textView_order_id)
        val clientNameText: TextView = itemView.findViewById(R.id.textView_order_client_name)
        val quantityText: TextView = itemView.findViewById(R.id.textView_order_quantity)
        val totalValueText: TextView = itemView.findViewById(R.id.textView_order_total_value)
        val paymentMethodText: TextView = itemView.findViewById(R.id.textView_order_payment_method)
        val parcelText: TextView = itemView.findViewById(R.id.textView_order_parcel)
        val quantityLayout: LinearLayoutCompat = itemView.findViewById(R.id.linearLayout_order_quantity)
        val statusImage: ImageView = itemView.findViewById(R.id.image_view_status_order)
        val detailsLayout: ConstraintLayout = itemView.findViewById(R.id.constraintLayout_see_order_details)
        val paymentImage: ImageView = itemView.findViewById(R.id.imageView_payment_form)
    }

    /**
     * Each present field is set and shown, and most null fields hide their view.
     */
    override fun onBindViewHolder(viewHolder: OrderViewHolder, position: Int) {
        val item = orders[position]

        // date
        item.dateTimeOrder?.let { strDate ->
            try {
                // The API text must match this pattern exactly; a parse failure throws and is
                // caught below, which hides the date instead of failing the bind.
                val sdf = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    Locale.getDefault()
                )
                sdf.parse(strDate)?.let {
                    val mountCalendar = Calendar.getInstance()
                    mountCalendar.time = it
                    val cal = mountCalendar.time
                    // Renders the parsed moment as day/month/year and hour:minute and inserts it
                    // into the realized_in string.
                    val date = format(cal, "dd/MM/yyyy - HH:mm")
                    viewHolder.dateText.text =
                        context.getString(R.string.realized_in, date)
                    viewHolder.dateText.setVisible()
                } ?: run {
                    viewHolder.dateText.setGone()
                }
            } catch (exception: Exception) {
                viewHolder.dateText.setGone()
            }
        } ?: run {
            viewHolder.dateText.setGone()
        }
        item.idOrder?.let {
            viewHolder.idText.setVisible()
            viewHolder.idText.text =
                context.getString(R.string.order, it)
        } ?: viewHolder.idText.setGone()
        item.client?.let { client ->
            client.name?.let {
                viewHolder.clientNameText.setVisible()
                viewHolder.clientNameText.text = it
            } ?: run {
                viewHolder.clientNameText.setGone()
            }
        } ?: viewHolder.clientNameText.setGone()
        item.amount?.let { orderQuantity ->
            viewHolder.quantityLayout.setVisible()
            // Pads to at least two digits, so 5 becomes "05" and 123 stays "123".
            viewHolder.quantityText.text =
                String.format("%02d", orderQuantity)
        } ?: run {
            viewHolder.quantityLayout.setGone()
        }
        item.total?.let {
            viewHolder.totalValueText.setVisible()
            // Commas are stripped from the formatted amount and "R$" is put in front;
            // makeSmallSpan then shrinks the first two and the last two characters of this text.
            val totalValueShow = "R$" + FormatUtils.formatCurrency(it.toDouble()).replace(",", "")
            viewHolder.totalValueText.text = makeSmallSpan(totalValueShow, totalValueShow.length - 2, totalValueShow.length)
        } ?: run {
            viewHolder.totalValueText.setGone()
        }
        // When orderPayment is null, neither the payment text, the icon nor the parcel text is
        // touched on this bind.
        item.orderPayment?.let { payment ->
            payment.paymentMethod?.let { method ->
                viewHolder.paymentMethodText.text = method
                // Branches are checked in order, so a method containing both "Cartão" and "Débito"
                // gets the credit icon; any unmatched method falls back to the debit icon.
                when {
                    method.contains("Cartão") -> viewHolder.paymentImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_credit_default
                        )
                    )
                    method.contains("Débito") -> viewHolder.paymentImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_debit_default
                        )
                    )
                    method.contains("Boleto") -> viewHolder.paymentImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_ticket_default
                        )
                    )
                    else -> viewHolder.paymentImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_debit_default
                        )
                    )
                }
            } ?: run {
                viewHolder.paymentMethodText.setGone()
            }
            payment.totalParcels?.let {
                // Zero and one parcel both read as in_cash; otherwise the count is padded and
                // suffixed with "x", so 3 gives "03x" with the "x" at 70% size.
                when (it.toLong()) {
                    0L -> viewHolder.parcelText.text =
                        context.getString(R.string.in_cash)
                    1L -> viewHolder.parcelText.text =
                        context.getString(R.string.in_cash)
                    else -> {
                        val parcelString = String.format("%02d", it.toLong()) + "x"
                        val spanTextparcel = SpannableString(parcelString)
                        spanTextparcel.setSpan(
                            RelativeSizeSpan(0.7f),
                            parcelString.length - 1,
                            parcelString.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        viewHolder.parcelText.text = spanTextparcel
                    }
                }
            } ?: run {
                // A missing parcel count is shown the same way as paying in cash.
                viewHolder.parcelText.text =
                    context.getString(R.string.in_cash)
            }
        }


        // Each branch gives the date the same colour and hides the status image; "CANCELADO" and
        // every other value besides "none" also load a drawable into it.
        when (status) {
            "none" -> {
                viewHolder.dateText.textColor = ContextCompat.getColor(context, R.color.color_feedback_success_dark)
                viewHolder.statusImage.setGone()
            }
            "CANCELADO" -> {
                viewHolder.dateText.textColor = ContextCompat.getColor(context, R.color.color_feedback_success_dark)
                viewHolder.statusImage.setGone()
                viewHolder.statusImage.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_red_alert))
            }
            else -> {
                viewHolder.dateText.textColor = ContextCompat.getColor(context, R.color.color_feedback_success_dark)
                viewHolder.statusImage.setGone()
                viewHolder.statusImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.check))
            }
        }

        // The lambda captures this bind's item, so a tap reports the order shown when the row was
        // last bound.
        viewHolder.detailsLayout.setOnClickListener {
            seeDetailsClickListener.invoke(item)
        }
    }

    // Shrinks the currency prefix and the given range (the cents) of the price text
    private fun makeSmallSpan(priceString: String, fromIndexSmall: Int, toIndexSmall: Int): SpannableString {
        // Each range starts inclusive and ends exclusive; the "R$" prefix means the text always
        // has at least two characters, so the 0..2 range stays in bounds.
        val spannedPrice = SpannableString(priceString)
        spannedPrice.setSpan(
            RelativeSizeSpan(0.7f),
            fromIndexSmall,
            toIndexSmall,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannedPrice.setSpan(
            RelativeSizeSpan(0.7f),
            0,
            2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannedPrice
    }

    /**
     * Ids are plain positions, so a row's id changes whenever rows shift.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Returning the position gives every row its own view type, so a holder is reused only for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int = orders.size


    /**
     * Appends rather than replaces: with 10 rows and 5 new ones it reports 5 items inserted at
     * index 10. The new status also applies to earlier rows whenever they are rebound.
     */
    fun addOrders(listItems: List<Order>, status: String) {
        val sizeOld = orders.size
        orders.addAll(listItems)
        val sizeAdded = orders.size
        this.status = status
        notifyItemRangeInserted(sizeOld, sizeAdded - sizeOld)
    }

    fun clearOrders() {
        // The size is read before clearing so the removal notice covers every former row; with an
        // empty list it reports a zero-length range.
        val sizeClosed = orders.size
        orders.clear()
        notifyItemRangeRemoved(0, sizeClosed)
    }
}
