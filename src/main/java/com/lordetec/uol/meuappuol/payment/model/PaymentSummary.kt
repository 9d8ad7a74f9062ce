/*
 * Parcels a list of cards and a list of installments as one object. Each list is written as its
 * size followed by each element's own parcel record, and it is rebuilt by reading the size and
 * then that many records. Card and Installment records are nested directly, so their field order
 * is part of this format.
 */
package com.lordetec.uol.meuappuol.payment.model

import android.os.Parcel
import android.os.Parcelable

class PaymentSummary(
    var cardUser: List<Card>,
    val installmentUser: List<Installment>
): Parcelable {

    companion object CREATOR : Parcelable.Creator<PaymentSummary> {
        override fun createFromParcel(parcel: Parcel): PaymentSummary = with(parcel) {
            val cardUsers: MutableList<Card> = mutableListOf()
            val installmentUsers: MutableList<Installment> = mutableListOf()

            // The size tells how many Card records follow. An empty list wrote 0, so the loop is
            // skipped.
            val cardSize: Int = readInt()
            for (it in 0 until cardSize) {
                cardUsers.add(Card.createFromParcel(this))
            }

            // This read is only correct if every card record before it was read completely.
            val installmentSize: Int = readInt()
            for (it in 0 until installmentSize) {
                installmentUsers.add(Installment.createFromParcel(this))
            }
            PaymentSummary(cardUsers, installmentUsers)
        }

        override fun newArray(size: Int): Array<PaymentSummary?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: two cards and one installment are written as 2, card, card, 1, installment.
     */
    override fun writeToParcel(out: Parcel, flags: Int)  = with(out) {
        writeInt(cardUser.size)
        cardUser.forEach {
            it.writeToParcel(this, flags)
        }

        writeInt(installmentUser.size)
        installmentUser.forEach {
            it.writeToParcel(this, flags)
        }
    }
}
