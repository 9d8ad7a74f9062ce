/*
 * Carries the inscriptions list read from JSON and flattens it into a Parcel as a count followed
 * by each entry's own parcel data; the creator reads the count and rebuilds that many entries in
 * the same order.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ArrayInscription(
    @SerializedName("inscriptions")
    val inscriptions: MutableList<Inscription>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count must come first: with 3 entries the parcel holds 3 and then three Inscription
        // records, and reading stops after exactly that many.
        out.writeInt(inscriptions.size)
        for (i in inscriptions) {
            i.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ArrayInscription> {
            override fun createFromParcel(parcel: Parcel): ArrayInscription {
                val inscriptions = mutableListOf<Inscription>()
                val size = parcel.readInt()
                for (i in 0 until size) {
                    inscriptions.add(Inscription.CREATOR.createFromParcel(parcel))
                }
                return ArrayInscription(inscriptions)
            }

            override fun newArray(size: Int): Array<ArrayInscription?>? {
                return arrayOfNulls(size)
            }
        }
    }
}
