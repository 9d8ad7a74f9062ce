/*
 * Represents one inscription whose JSON key "of" holds an optional ArrayProduct, and parcels it
 * with a presence flag so a null product survives the round trip.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Inscription(
    @SerializedName("of")
    val itemProduct: ArrayProduct?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writing 1 before the nested ArrayProduct lets the creator tell it from null;
        // ArrayProduct then writes its own flag, so a filled entry carries two flags in a row.
        if (itemProduct != null) {
            out.writeInt(1)
            itemProduct.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Inscription> {
            override fun createFromParcel(parcel: Parcel): Inscription {
                val products = if (parcel.readInt() == 0) null else ArrayProduct.CREATOR.createFromParcel(parcel)
                return Inscription(products)
            }

            override fun newArray(size: Int): Array<Inscription?>? {
                return arrayOfNulls(size)
            }
        }

    }

}
