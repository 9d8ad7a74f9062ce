/*
 * Wraps the optional payment method of a payment and parcels it as a 1 or 0 presence flag
 * followed, when present, by the method's own parcel data.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayedBy(
    @SerializedName("paymentMethod")
    val paymentMethod: PaymentMethod?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (paymentMethod != null) {
            out.writeInt(1)
            paymentMethod.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PayedBy> {
            override fun createFromParcel(parcel: Parcel): PayedBy {
                // Reading a 0 yields a null paymentMethod without consuming more data, so inside a
                // ChangePayment parcel the inscriptions start right after the flag.
                val paymentMethod =
                    if (parcel.readInt() == 0) null else PaymentMethod.CREATOR.createFromParcel(parcel)
                return PayedBy(paymentMethod)
            }

            override fun newArray(size: Int): Array<PayedBy?>? {
                return arrayOfNulls(size)
            }
        }

    }
}
