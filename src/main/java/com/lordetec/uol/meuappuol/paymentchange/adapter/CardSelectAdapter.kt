/*
 * Lists the user's saved cards for choosing a new payment card and marks the card already in use.
 * setCards adds cards and records the current payment id. bind shows each card's masked number and
 * icon, then compares the card id with that payment id. The matching card shows the current label
 * instead of the arrow and is made not clickable; every other card reports a tap to onCardClick.
 */
package com.lordetec.uol.meuappuol.paymentchange.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.contactus.CreditCardResponse
import com.lordetec.uol.meuappuol.text.cardIconRes
import com.lordetec.uol.meuappuol.text.maskedCardNumber
import com.lordetec.uol.meuappuol.text.setGone
import com.lordetec.uol.meuappuol.text.setVisible

class CardSelectAdapter(
    val onCardClick: (CreditCardResponse) -> Unit
) : RecyclerView.Adapter<CardSelectAdapter.CardViewHolder>() {

    private val cards: MutableList<CreditCardResponse> = mutableListOf()
    /**
     * Set only by setCards. bind cannot run before that, because cards stays empty until then, so
     * this lateinit is never read unset.
     */
    private lateinit var idCard: String

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind(cards[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        return CardViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_select_card,
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    fun setCards(cardList: List<CreditCardResponse>, paymentId: String) {
        // Appends rather than replaces, so calling setCards twice shows both lists, duplicates
        // included.
        cards.addAll(cardList)
        this.idCard = paymentId
        notifyDataSetChanged()
    }

    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ticketImage: ImageView = itemView.findViewById(R.id.imageTicket)
        private val installmentText: TextView = itemView.findViewById(R.id.value_installment)
        private val arrowImage: ImageView = itemView.findViewById(R.id.img_arrow_card)
        private val currentText: TextView = itemView.findViewById(R.id.txt_view_current)

        fun bind(creditCard: CreditCardResponse) {

            installmentText.text = creditCard.maskedCardNumber()

            ticketImage.setImageDrawable(
                androidx.appcompat.content.res.AppCompatResources.getDrawable(
                    itemView.context,
                    creditCard.cardIconRes(itemView.context)
                )
            )

            // The id is turned into a string for the comparison: a card with id 42 matches a
            // paymentId of "42" and is marked current.
            if (creditCard.id.toString() == idCard) {
                arrowImage.setGone()
                currentText.setVisible()
                itemView.isClickable = false
            } else {
                arrowImage.setVisible()
                currentText.setGone()
                itemView.setOnClickListener { onCardClick(creditCard) }
            }
        }

    }

}
