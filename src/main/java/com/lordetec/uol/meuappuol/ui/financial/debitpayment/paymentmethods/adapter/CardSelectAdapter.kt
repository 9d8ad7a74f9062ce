/*
 * Shows a list of payment cards, each row with its masked number and brand icon, and reports taps
 * to its owner. Cards arrive only through addCards, which appends to the held list and redraws
 * every row. A tap calls onCardClick with the card and the position the row was bound at.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.payment.model.Card
import com.lordetec.uol.meuappuol.text.cardIconRes
import com.lordetec.uol.meuappuol.text.maskedCardNumber

class CardSelectAdapter(val onCardClick: (Card, Int) -> Unit) :
    RecyclerView.Adapter<CardSelectAdapter.CardViewHolder>() {

    /**
     * Backing list; it grows only through addCards and nothing here ever clears it.
     */
    private val cards: MutableList<Card> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return CardViewHolder(inflater.inflate(R.layout.item_select_card, parent, false))
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) = holder.bind(cards[position], position)

    override fun getItemCount(): Int = cards.size

    /**
     * Appends rather than replaces, so passing the same list twice shows each card twice.
     */
    fun addCards(cardList: List<Card>) {
        cards.addAll(cardList)
        notifyDataSetChanged()
    }

    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val cardImage: ImageView = itemView.findViewById(R.id.imageTicket)
        private val installmentValue: TextView = itemView.findViewById(R.id.value_installment)

        fun bind(card: Card, position: Int) = with(itemView) {
            installmentValue.text = card.maskedCardNumber()
            cardImage.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(itemView.context, card.cardIconRes(itemView.context)))
            // The position is captured when the row is bound, so the callback reports the index
            // the row had at its last bind.
            setOnClickListener { onCardClick(card, position) }
        }
    }
}
