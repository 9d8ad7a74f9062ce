/*
 * Fills a bank spinner from a list of payment methods. setBanks replaces the list and refreshes,
 * and getView draws each row with the method's description and an icon chosen from that
 * description. Rows are recycled through a holder kept in the view tag. Position 0 is treated as a
 * placeholder: isEnabled blocks it, and any row whose description is the placeholder text is
 * greyed and loses its icon.
 */
package com.lordetec.uol.meuappuol.paymentchange.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.MethodsPayment
import com.lordetec.uol.meuappuol.text.setGone
import com.lordetec.uol.meuappuol.text.setVisible

class BankDebitSpinnerAdapter(
    private val context: Context
) : BaseAdapter() {

    private var banks: List<MethodsPayment.PaymentMethodsFor> = ArrayList()

    fun setBanks(debitCards: List<MethodsPayment.PaymentMethodsFor>) {
        this.banks = debitCards
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return this.banks.size
    }

    override fun getItem(position: Int): Any {
        return this.banks[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * convertView is reused when given, and its holder is read back from its tag. Otherwise a row
     * is inflated, a new holder is made and stored in the tag for the next reuse. view is never
     * null at the return, because one of the two branches always sets it.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View? = convertView
        val viewHolder: BankDebitSpinnerViewHolder
        if (convertView == null) {
            val layoutInflater = LayoutInflater.from(parent?.context)
            view = layoutInflater.inflate(R.layout.credit_spinner_adapter, parent, false)
            viewHolder =
                BankDebitSpinnerViewHolder(
                    view
                )
        } else {
            viewHolder = view?.tag as BankDebitSpinnerViewHolder
        }

        view?.tag = viewHolder

        viewHolder.iconImage.setImageDrawable(
            androidx.core.content.ContextCompat.getDrawable(this.context, getBankIconRes(this.banks[position].description))
        )

        viewHolder.nameText.text = this.banks[position].description
        // The test is on the text, not the position, so both branches reset the color and icon
        // visibility; without that, a recycled row would keep the previous row's state.
        if (banks[position].description == "Selecione um banco") {
            viewHolder.nameText.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.color_neutral_dark))
            viewHolder.iconImage.setGone()
        } else {
            viewHolder.nameText.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.color_text_black))
            viewHolder.iconImage.setVisible()
        }

        return view!!
    }

    /**
     * Position 0 stays unselectable whatever description it holds.
     */
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }

    class BankDebitSpinnerViewHolder(view: View) {
        val nameText: TextView = view.findViewById(R.id.textView_card_name)
        val iconImage: ImageView = view.findViewById(R.id.imageView_debit_card)
    }

    /**
     * Exact match on the description; any other name, the placeholder included, falls back to
     * ic_debit_default.
     */
    private fun getBankIconRes(bankName: String) =
        when (bankName) {

            "Itaú" -> R.drawable.itau_icon

            "Bradesco" -> R.drawable.ic_bradesco_default

            "Banrisul" -> R.drawable.ic_banrinsul_default

            else -> R.drawable.ic_debit_default

        }
}
