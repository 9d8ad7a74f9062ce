/*
 * Binds payment products to RecyclerView rows showing product names, an amount and a due-date line
 * whose wording and colour depend on the whole days between today and the pay day.
 * onBindViewHolder computes that count, and bindDueDate picks overdue, one day ahead, today or
 * later and returns a message. That message goes to the pay button, which opens payment details.
 * setProducts replaces the list wholesale.
 */
package com.lordetec.uol.meuappuol.ui.financial.payment

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.data.contactus.PaymentProduct
import com.lordetec.uol.meuappuol.text.ToastUtils
import com.lordetec.uol.meuappuol.text.setInvisible
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.text.toArrayList
import com.lordetec.uol.meuappuol.ui.financial.paymentdetails.PaymentDetailsActivity
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * onPayClicked casts this context to Activity, so the adapter needs an Activity for the pay button
 * to work.
 */
class PaymentAdapter(val context: Context) : RecyclerView.Adapter<PaymentAdapter.ViewHolder>(){

    private fun trackEvent(screen: String) {
        context.trackEvent(screen, featureTag = "MSB")
    }

    private var products: List<PaymentProduct> = emptyList()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val productName: TextView = itemView.findViewById(R.id.text_prod_name_choose)
        val valueView: TextView = itemView.findViewById(R.id.text_prod_value)
        val dueLabel: TextView = itemView.findViewById(R.id.textView_vencimento)
        val dueDateView: TextView = itemView.findViewById(R.id.text_prod_venc)
        val payButton: Button = itemView.findViewById(R.id.button_debit)
    }

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val payment = products[position]

        // Only the message is kept; the click listener captures it so the details screen gets this
        // row's due-case message.
        val (_, messageReceive) = bindDueDate(calculateDueDays(payment), holder)
        bindProductName(payment, holder)
        bindPrice(payment, holder)

        holder.payButton.setOnClickListener { onPayClicked(payment, messageReceive, it) }
    }


    private fun bindProductName(payment: PaymentProduct, holder: ViewHolder) {
        val productNames = payment.nameProduct
        // With three names the text is the first name, " E +2 " and the plural form for 2 from
        // item_view_product.
        holder.productName.text = when {
            productNames.isNullOrEmpty() ->
                "Produto não identificado"

            productNames.size >= 2 -> {
                val outrosProdutos = context.resources.getQuantityString(
                    R.plurals.item_view_product,
                    productNames.size - 1,
                    productNames.size - 1
                )
                productNames[0] + " E +" + (productNames.size - 1) + " $outrosProdutos"
            }

            else ->
                productNames[0].toString()
        }
    }

    /**
     * A null payDay returns Long.MAX_VALUE with null, which falls into bindDueDate's last branch.
     */
    private fun calculateDueDays(payment: PaymentProduct): Pair<Long, String?> {
        val myFormat = SimpleDateFormat("dd/M/yyyy", Locale.getDefault())
        // Formatting today and parsing it back drops the time of day, so both dates sit at
        // midnight.
        val currentDate = myFormat.format(Date())

        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()

        var date1 = myFormat.parse(currentDate)
        // payDay must match the same day/month/year pattern; otherwise parse throws
        // ParseException, which is not caught here.
        var date2 = myFormat.parse(payment.payDay ?: return Pair(Long.MAX_VALUE, null))
        cal1.time = date1
        cal2.time = date2

        val days1 = cal1.timeInMillis
        // Rounding rather than truncating counts a 23- or 25-hour daylight-saving day as one; a
        // pay day three days ahead gives 259200000 / 86400000.0 = 3.
        val days2 = cal2.timeInMillis
        // milliseconds per day
        val days = Math.round((days2 - days1) / 86400000.0)
        ToastUtils.log(PaymentAdapter::class.java.simpleName, days.toString())

        return Pair(days, payment.payDay)
    }


    /**
     * The branches are mutually exclusive, so their order does not change the result.
     */
    private fun bindDueDate(pair: Pair<Long, String?>, holder: ViewHolder): Pair<Long, String> {
        val days = pair.first
        val messageReceive: String = when {
            // A count of -4 shows the plural form for 4 from payment_details_venc_days, and that
            // same text becomes the message.
            days < 0L -> {
                holder.dueLabel.text = "VENCIDO HÁ"
                bindOverdueStyle(holder)
                holder.dueDateView.text = context.resources.getQuantityString(
                    R.plurals.payment_details_venc_days, abs(pair.first.toInt()),
                    abs(pair.first.toInt())
                )
                context.resources.getQuantityString(
                    R.plurals.payment_details_venc_days, abs(pair.first.toInt()),
                    abs(pair.first.toInt())
                )
            }
            days == 1L ->{
                bindFutureStyle(holder)
                holder.dueDateView.text = context.getString(R.string.payment_adapter_msm_payment)
                context.getString(R.string.payment_adapter_msm_payment)
            }
            // The view shows one string while the message formats another with the count 0.
            days == 0L -> {
                holder.dueDateView.text =
                    context.getString(R.string.payment_adapter_msm_payment_venci)
                bindDueTodayStyle(holder)
                context.getString(R.string.payment_adapter_msm_payment_days, days)
            }

            else -> {
                // Two or more days ahead ends here, and so does the Long.MAX_VALUE of a missing
                // payDay.
                bindDateStyle(holder, pair)
                context.getString(R.string.payment_adapter_msm_payment_days, days)
            }
        }
        return Pair(days, messageReceive)
    }

    private fun bindPrice(payment: PaymentProduct, holder: ViewHolder) {
        // A pattern-only DecimalFormat takes separators from the default locale: 1234.5 gives "R$
        // 1,234.50" in English and "R$ 1.234,50" in Brazilian Portuguese.
        val value = "R$ " + DecimalFormat("#,##0.00").format(payment.payValue)
        holder.valueView.text = value
    }

    /**
     * Each style method sets colour and visibility itself, so a rebound holder keeps nothing from
     * its last binding.
     */
    private fun bindDueTodayStyle(holder: ViewHolder) {
        holder.dueDateView.setVisible()
        holder.dueLabel.setVisible()
        holder.dueDateView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.red_errorv2
            )
        )
        holder.dueLabel.setTextColor(ContextCompat.getColor(context, R.color.red_errorv2))
        holder.dueLabel.text = "VENCIMENTO"
    }


    private fun bindDateStyle(holder: ViewHolder, pair: Pair<Long, String?>) {
        holder.dueDateView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.color_text_black
            )
        )
        holder.dueLabel.setTextColor(ContextCompat.getColor(context, R.color.color_neutral_dark))

        val payDate: String? = pair.second
        when (payDate) {
            null -> {
                // Invisible rather than gone keeps the row's layout space when there is no pay
                // day.
                holder.dueDateView.setInvisible()
                holder.dueLabel.setInvisible()
            }
            else -> {
                holder.dueDateView.setVisible()
                holder.dueLabel.setVisible()
                holder.dueDateView.text = payDate
                holder.dueLabel.text = "VENCIMENTO"
            }
        }
    }

    private fun bindFutureStyle(holder: ViewHolder) {
        holder.dueDateView.setVisible()
        holder.dueLabel.setVisible()
        holder.dueDateView.setTextColor(ContextCompat.getColor(context, R.color.blue_info))
        holder.dueLabel.setTextColor(ContextCompat.getColor(context, R.color.blue_info))
        holder.dueLabel.text = "VENCIMENTO"
    }

    private fun bindOverdueStyle(holder: ViewHolder) {
        holder.dueDateView.setVisible()
        holder.dueLabel.setVisible()
        holder.dueDateView.setTextColor(ContextCompat.getColor(context, R.color.red_errorv2))
        holder.dueLabel.setTextColor(ContextCompat.getColor(context, R.color.red_errorv2))
    }

    private fun onPayClicked(payment: PaymentProduct, messageReceive: String, it: View) {
        // Nothing happens without a name list; otherwise details receive the product, its names as
        // an ArrayList and the due-date message.
        payment.nameProduct?.let { productNames ->
            val activity = context as Activity
            context.startActivity(
                PaymentDetailsActivity.newIntentWithMessage(
                    context = context,
                    routeOrigin = 1361,
                    paymentProduct = payment,
                    nameProducts = productNames.toArrayList(),
                    messageVec = messageReceive
                )
            )
            activity.overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_right
            )
            trackEvent("gerar_boleto_segunda")
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row.
     */
    fun setProducts(products: List<PaymentProduct>) {
        this.products = products
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_payment, parent, false)
        return ViewHolder(view)
    }

    /**
     * Ids equal positions, so they change whenever the list is replaced.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A distinct view type per position means a holder is only reused for its own position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
