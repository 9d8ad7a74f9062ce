/*
 * Binds DebitPayment items to item_debit_payment rows, each with a name summary, the value
 * formatted as currency and a pay button. When the item has a current Pix quittance, the button
 * opens the Pix payment screen; otherwise it opens the payment methods screen. In both cases it
 * then finishes the hosting activity. context is captured in onCreateViewHolder and reused for
 * binding and click handling. setProducts replaces the whole list and redraws every row.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.data.contactus.DebitPayment
import com.lordetec.uol.meuappuol.text.toArrayList
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.PaymentMethodsActivity
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.created.PixPaymentCreatedActivity
import com.lordetec.uol.meuappuol.utils.view.ExpandableTextView
import org.jetbrains.anko.intentFor
import java.math.BigDecimal
import java.text.DecimalFormat

class DebitPaymentAdapter : RecyclerView.Adapter<DebitPaymentAdapter.DebitProductViewHolder>() {

    private val products = mutableListOf<DebitPayment>()
    /**
     * Assigned from the parent in onCreateViewHolder, which RecyclerView runs before any bind. It
     * is cast to Activity when a pay button is clicked.
     */
    lateinit var context: Context

    inner class DebitProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView = itemView.findViewById(R.id.text_prod_name_choose) as ExpandableTextView
        val valueView = itemView.findViewById(R.id.text_prod_value) as TextView
        val payButton = itemView.findViewById(R.id.button_debit_payment) as Button
    }

    fun setProducts(itemsProducts: List<DebitPayment>) {
        products.clear()
        products.addAll(itemsProducts)
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DebitProductViewHolder, itemPosition: Int) {
        val item = products[itemPosition]

        holder.nameView.animationDuration = 350L
        holder.nameView.setInterpolator(OvershootInterpolator())

        bindProductName(item, holder)

        val nameProducts = item.productsName
        // The format follows the device's default locale: 1234.5 gives R$ 1,234.50 under a US
        // locale and R$ 1.234,50 under Brazilian Portuguese.
        val valueFormatted = "R$ " + DecimalFormat("#,##0.00").format(item.value)

        holder.valueView.text = valueFormatted
        if (nameProducts.size >= 2) {
            // For [A, B] the fold yields "A + B + ", and dropLast(3) removes the trailing
            // separator, leaving "A + B".
            val concatNamesprinc: String = nameProducts.fold("") { acc, nameProduct -> "$acc$nameProduct + "}
            val filteredName = concatNamesprinc.dropLast(3)
            holder.nameView.text = filteredName
        }


        bindProductName(item, holder)

        // A non-null current Pix quittance switches the label to the opened-Pix text; otherwise
        // the default payment label is used.
        val msgBtn = item.currentPixQuittance?.let { R.string.payment_opened_pix} ?: R.string.debit_btn_payment
        holder.payButton.setText(msgBtn)
        holder.payButton.setOnClickListener {

            val activity = context as Activity

            val nameProductsToPayment = item.productsName

            val pixQuittance = item.currentPixQuittance
            val intent = if(pixQuittance != null){
                context.trackEvent(itemName = "pix_andamento", featureTag = "MUQ")
                context.intentFor<PixPaymentCreatedActivity>().apply {
                    putExtra("param_quittance_id", pixQuittance.id.toLong())
                    putExtra("param_expiration", pixQuittance.expiration)
                    putExtra("param_pix_code", pixQuittance.paymentCode)
                    // The value goes through its string form, so the extra carries the same
                    // decimal text that toString prints.
                    putExtra("param_pix_value", BigDecimal(item.value.toString()).toString())
                    putExtra("param_id_account", item.idDebit.toLong())
                }
            }else {
                context.trackEvent(itemName = "selecao_debito", featureTag = "MUQ")
                    context.intentFor<PaymentMethodsActivity>()
                .putStringArrayListExtra("nameProducts", nameProductsToPayment.toArrayList())
                    .putExtra("idproducts", item.idDebit)
                    .putExtra("valuenotformated", item.value)
                    .putExtra("valueProducts", valueFormatted)
            }

                // Finishing the host activity after starting the next screen removes the debt list
                // from the back stack.
                context.startActivity(intent)
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                activity.finish()
        }
    }

    override fun getItemCount(): Int = products.size

    override  fun  getItemId(position: Int): Long = position.toLong()

    /**
     * Each position is its own view type, so RecyclerView never reuses a holder bound at one
     * position for another position.
     */
    override  fun  getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebitProductViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        val itemUi = inflater.inflate(R.layout.item_debit_payment, parent, false)
        return DebitProductViewHolder(itemUi)

    }

    private fun bindProductName(item: DebitPayment, holder: DebitProductViewHolder) {
        val productsList = item.productsName
        if (productsList.isNotEmpty()) {
            when {
                productsList.size >= 2 ->
                    run {
                        // For three names [X, Y, Z], this sets "X E +2 " followed by the plural
                        // text for a count of 2.
                        holder.nameView.text = productsList[0] + " E +" + (productsList.size - 1) +
                                " " + context.resources.getQuantityString(R.plurals.item_view_product,
                            productsList.size - 1, productsList.size - 1)
                    }
                else ->
                    run {
                        holder.nameView.text = productsList[0].toString()
                    }
            }
        } else {
            // Fallback text shown when the item has no product names.
            holder.nameView.text = "Produto não identificado"
        }
    }
}
