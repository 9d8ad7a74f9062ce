/*
 * Shows each ChangePayment group as a card row with a product summary, the payment method's label
 * and icon, and a colored status label, and connects the row's menu and pay button to callbacks
 * passed in by the caller. setProductsGroups replaces the whole list and redraws every row.
 * onBindViewHolder takes the group at a position and gets a label/drawable pair from
 * resolvePaymentMethod. It also gets status text, color and a pay-bill flag from getStatusDisplay,
 * and it hands that triple to showPopupMenu when the menu area is tapped. getCardBrandIcon is used
 * only for credit card rows whose account number and brand are both present.
 */
package com.lordetec.uol.meuappuol.paymentchange.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.ChangePayment
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.Inscription
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.PaymentMethod
import com.lordetec.uol.meuappuol.utils.view.ExpandableTextView

@Suppress("DEPRECATION")
class ChangePaymentAdapter(
    val context: Context,
    val changePaymentClick: (ChangePayment, List<Inscription>, String, PaymentMethod) -> Unit,
    val seeExtractClickListener: () -> Unit,
    val payBillClickListener: () -> Unit,
) : RecyclerView.Adapter<ChangePaymentAdapter.PaymentViewHolder>() {

    /**
     * Empty until setProductsGroups is called, so getItemCount returns 0 before then.
     */
    private var productsGroups: List<ChangePayment> = listOf()
    private val holders = mutableListOf<PaymentViewHolder>()


    override fun getItemCount(): Int {
        return productsGroups.size
    }

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {

        val productGroup = productsGroups[position]
        val inscription = productGroup.arrayInscription.inscriptions
        val productNameAdapter = ProductNameAdapter()
        // Null when the group has no payment method or typename, and then label and icon are both
        // null and the final else branch below runs; for example typename "CreditCard" yields
        // ("Cartão de Crédito", ic_credit_default).
        val paymentMethod = productGroup.payedBy.paymentMethod?.typename?.let {
            resolvePaymentMethod(it)
        }
        val paymentMethodName = paymentMethod?.first
        val iconResId = paymentMethod?.second

        bindProductName(inscription,holder)

        // Caps the list at three, so five inscriptions give the first three and two inscriptions
        // give both.
        if (inscription.size >= 3) {
            val maxThreeInscriptionList =
                inscription.take(3) // Limita a lista às 3 primeiras inscrições
            productNameAdapter.setInscriptions(maxThreeInscriptionList)

        } else {
            productNameAdapter.setInscriptions(inscription)
        }

        // Exibir o status de pagamento
        val (paymentStatus, statusColor, isPayBillAvailable) =
            getStatusDisplay(productGroup.status)

        // This branch runs only when the typename mapped to this exact label and both account
        // number and brand are non-empty; a card missing either falls to the generic branch with
        // the default credit icon.
        if (paymentMethodName == "Cartão de Crédito"
            && !productGroup.payedBy.paymentMethod?.accountNumber.isNullOrEmpty()
            && !productGroup.payedBy.paymentMethod?.brand.isNullOrEmpty()
        ) {
            holder.itemView.findViewById<TextView>(ViewIds.payment_method_title).text =
                context.getString(
                    R.string.cartao_final,
                    productGroup.payedBy.paymentMethod?.accountNumber?.replace("*", ""))

            holder.itemView.findViewById<AppCompatImageView>(
                ViewIds.image_view_payment_method).setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    getCardBrandIcon(productGroup.payedBy.paymentMethod?.brand))
            )
        } else if (paymentMethodName == "Débito" && !productGroup.payedBy.paymentMethod?.accountNumber.isNullOrEmpty() && !productGroup.payedBy.paymentMethod?.brand.isNullOrEmpty()) {
            holder.itemView.findViewById<TextView>(ViewIds.payment_method_title).text =
                context.getString(R.string.cartao_final,
                    productGroup.payedBy.paymentMethod?.accountNumber)

            holder.itemView.findViewById<AppCompatImageView>(
                ViewIds.image_view_payment_method).setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    iconResId!!
                )
            )

        } else {
            // An unknown typename shows the raw typename with ic_serv_cred, while a missing method
            // shows "Não identificado" and sets a null drawable, which clears the image.
            holder.itemView.findViewById<TextView>(ViewIds.payment_method_title).text =
                paymentMethodName ?: "Não identificado"
            holder.itemView.findViewById<AppCompatImageView>(
                ViewIds.image_view_payment_method).setImageDrawable(
                iconResId?.let { ContextCompat.getDrawable(context, it) }
            )
        }



        holder.itemView.findViewById<MaterialTextView>(
            ViewIds.text_view_payment_status).text = paymentStatus
        holder.itemView.findViewById<MaterialTextView>(
            ViewIds.text_view_payment_status).setTextColor(
            ContextCompat.getColor(context, statusColor)
        )




        // The listener is set again on every bind, so a recycled row opens the menu with the
        // status of its current position.
        holder.itemView.findViewById<LinearLayoutCompat>(
            ViewIds.linear_Layout_menu).setOnClickListener {
            showPopupMenu(it, Triple(paymentStatus, statusColor, isPayBillAvailable))
        }

        holder.itemView.findViewById<Button>(
            R.id.button_make_payment).setOnClickListener {
            changePaymentClick(
                productGroup,
                productGroup.arrayInscription.inscriptions,
                productGroup.status,
                productGroup.payedBy.paymentMethod ?: return@setOnClickListener
            )
        }
    }

    private fun resolvePaymentMethod(typeName: String): Pair<String, Int> {
        return when (typeName) {
            "Booklet" -> Pair(
                "Boleto bancário",
                R.drawable.ic_ticket_default
            )
            "CreditCard" -> Pair(
                "Cartão de Crédito",
                R.drawable.ic_credit_default
            )
            "BankDebit" -> Pair(
                "Débito",
                R.drawable.ic_bank_default
            )
            else -> Pair(
                typeName,
                R.drawable.ic_serv_cred
            )

        }
    }

    /**
     * For three inscriptions whose first is named "X", the text becomes "X E +2 " followed by the
     * plural form for 2; a null first name becomes an empty prefix when there are several, but
     * stays null for a single inscription.
     */
    private fun bindProductName(
        inscription: List<Inscription>,
        holder: PaymentViewHolder,
    ) {
        if (inscription.isNotEmpty()) {
            var filteredInscriptionName =
                inscription.first().itemProduct?.product?.name


            filteredInscriptionName = if (inscription.size > 1) {
                filteredInscriptionName.orEmpty() + " E +${(inscription.size - 1)} " +
                        context.resources.getQuantityString(
                            R.plurals.item_view_product,
                            (inscription.size - 1),
                            (inscription.size - 1)
                        )
            } else {
                filteredInscriptionName
            }
            holder.productNameView.text = filteredInscriptionName
        } else {
            holder.productNameView.text = "Produto não identificado"
        }

    }

    /**
     * The Boolean decides whether the pay_bill menu entry is visible and is true only for
     * "DEVEDOR"; any unlisted status shows "Não identificado" in the error color.
     */
    private fun getStatusDisplay(status: String): Triple<String, Int, Boolean> {
        return when (status) {
            "ADIMPLENTE" -> Triple(
                "REGULAR",
                R.color.color_feedback_success_dark,
                false
            )
            "EXPIRADA" -> Triple(
                "EXPIRADO",
                R.color.color_neutral_dark,
                false
            )
            "DEVEDOR" -> Triple(
                "NÃO PAGO",
                R.color.color_feedback_error_dark,
                true
            )
            "PRE_ADIMPLENTE" -> Triple(
                "A VENCER",
                R.color.feedback_free,
                false
            )
            else -> Triple(
                "Não identificado",
                R.color.color_feedback_error_dark,
                false
            )
        }
    }

    /**
     * The popup is anchored at the end of the tapped view and styled with MyPopupMenu.
     */
    private fun showPopupMenu(view: View, triple: Triple<String, Int, Boolean>) {
        val popup = PopupMenu(context,
            view, Gravity.END, 0, R.style.MyPopupMenu)
        popup.menuInflater.inflate(
            R.menu.menu_payment_change,
            popup.menu)

        // Mostrar/esconder opção de pagar fatura baseado no status
        popup.menu.findItem(R.id.pay_bill).isVisible = triple.third

        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.extract -> seeExtractClickListener()
                R.id.pay_bill -> {
                    payBillClickListener()
                }
            }
            // Returning true marks every click as handled, including ids not matched above.
            true
        }
        popup.show()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {

        val view = LayoutInflater.from(
            parent.context
        ).inflate(
            R.layout.item_payment_change_products,
            parent,
            false
        )

        return PaymentViewHolder(view)
    }

    /**
     * Replaces the reference and redraws all rows, with no diffing.
     */
    fun setProductsGroups(productsGroups : List<ChangePayment>){
        this.productsGroups = productsGroups
        notifyDataSetChanged()
    }

    inner class PaymentViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, while the other views are found with findViewById on every
         * bind.
         */
        val productNameView: ExpandableTextView = itemView.findViewById(R.id.text_prod_name_choose)

    }

    /**
     * Matching is case-sensitive, so "visa", null or an unlisted brand all get the generic credit
     * icon.
     */
    private fun getCardBrandIcon(brand: String?): Int {
        return when (brand) {
            "Visa" -> R.drawable.ic_card_visa_default
            "Mastercard" -> R.drawable.ic_mastercard
            "Elo" -> R.drawable.elo
            "Amex" -> R.drawable.amex
            "Hipercard" -> R.drawable.hipercard
            else -> R.drawable.ic_credit_default
        }
    }
}
