/*
 * Shows a tappable list of banks. setBanks replaces the list and redraws every row. Each bound row
 * shows the bank's icon and description and reports a tap by passing that bank to onBankClick.
 * Nothing is selected or highlighted here; the caller decides what a tap does.
 */
package com.lordetec.uol.meuappuol.paymentchange.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.MethodsPayment
import com.lordetec.uol.meuappuol.text.bankIconRes

class BankSelectAdapter(
    val onBankClick: (MethodsPayment.PaymentMethodsFor) -> Unit
) : RecyclerView.Adapter<BankSelectAdapter.BankViewHolder>() {

    private var banks: List<MethodsPayment.PaymentMethodsFor> = ArrayList()

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        holder.bind(banks[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        return BankViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_select_bank,
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return banks.size
    }

    fun setBanks(bankList: List<MethodsPayment.PaymentMethodsFor>) {
        this.banks = bankList
        notifyDataSetChanged()
    }


    inner class BankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val bankImage: ImageView = itemView.findViewById(R.id.imageBank)
        private val bankNameText: TextView = itemView.findViewById(R.id.txt_name_bank)

        fun bind(bank: MethodsPayment.PaymentMethodsFor) {
            val ctx = itemView.context

            bankImage.setImageDrawable(
                androidx.appcompat.content.res.AppCompatResources.getDrawable(ctx, bank.bankIconRes(ctx))
            )
            bankNameText.text = bank.description


            // The listener is set on every bind, so a recycled row always reports the bank it
            // currently shows, not the one it was first bound to.
            itemView.setOnClickListener { onBankClick(bank) }
        }
    }

}
