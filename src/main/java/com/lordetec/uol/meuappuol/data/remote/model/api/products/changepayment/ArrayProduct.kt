/*
 * Wraps an optional product and parcels it behind a presence flag: 1 followed by the product's
 * data, or just 0 when it is null.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ArrayProduct(
    @SerializedName("product")
    val product: Product2?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (product != null) {
            out.writeInt(1)
            product.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ArrayProduct> {
            override fun createFromParcel(parcel: Parcel): ArrayProduct {
                // The flag is read before anything else; a 0 means no product data follows, so
                // nothing more is consumed for this object.
                val prod: Product2? =
                    if (parcel.readInt() == 0) null else Product2.CREATOR.createFromParcel(parcel)
                return ArrayProduct(prod)
            }

            override fun newArray(size: Int): Array<ArrayProduct?>? {
                return arrayOfNulls(size)
            }
        }

    }
}
