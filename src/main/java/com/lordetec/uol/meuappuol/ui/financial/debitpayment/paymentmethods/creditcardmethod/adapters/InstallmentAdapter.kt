/*
 * Lists the installment choices for a card payment in a RecyclerView and reports the tapped one
 * through the installmentClick callback. Each row shows the label and interest text built by the
 * installmentLabel and installmentInterest extensions from the row's context.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.creditcardmethod.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.payment.model.Installment
import com.lordetec.uol.meuappuol.text.installmentInterest
import com.lordetec.uol.meuappuol.text.installmentLabel

class InstallmentAdapter(val installmentClick: (Installment) -> Unit) :
    RecyclerView.Adapter<InstallmentAdapter.InstallmentViewHolder>() {
    /**
     * The adapter's own list; addInstallments copies the caller's entries into it and never keeps
     * the caller's list.
     */
    private val installments: MutableList<Installment> = ArrayList()

    override fun onBindViewHolder(holder: InstallmentViewHolder, position: Int) {
        holder.bind(installments[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstallmentViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_select_installment_card, parent, false)
        return InstallmentViewHolder(view)
    }

    /**
     * Appends rather than replaces, so two calls with the same list show every entry twice;
     * notifyDataSetChanged then redraws all rows.
     */
    fun addInstallments(installments: List<Installment>) {
        this.installments.addAll(installments)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return installments.size
    }

    inner class InstallmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val cardAmount: TextView = itemView.findViewById(R.id.card_amount)
        private val valueInstallmentText: TextView = itemView.findViewById(R.id.value_installment)

        fun bind(installment: Installment) {
            cardAmount.text = installment.installmentLabel(itemView.context)
            valueInstallmentText.text = installment.installmentInterest(itemView.context)
            // Set on each bind so that a recycled row reports the installment it now shows, not
            // the one it held before.
            itemView.setOnClickListener { installmentClick(installment) }
        }
    }
}
