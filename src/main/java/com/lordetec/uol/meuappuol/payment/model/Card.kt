/*
 * Lets a card's bandeira, dataExpiracao, id and numero move between Android components as a
 * Parcelable. createFromParcel must read the fields in the same order that writeToParcel writes
 * them.
 */
package com.lordetec.uol.meuappuol.payment.model

import android.os.Parcel
import android.os.Parcelable

class Card(
    val bandeira: String,
    val dataExpiracao: String,
    val id: Int,
    val numero: String): Parcelable {

    companion object CREATOR : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card = with(parcel) {
            // The !! makes rebuilding throw if a string slot holds null instead of text.
            Card(readString()!!,
                readString()!!,
                readInt(),
                readString()!!)
        }

        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is string, string, int, string, and PaymentSummary reuses it inside its own parcel
     * format.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(bandeira)
        writeString(dataExpiracao)
        writeInt(id)
        writeString(numero)
    }
}
