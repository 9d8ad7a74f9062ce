/*
 * Models a payment record from the API, where the JSON key "pays" fills arrayInscription, and
 * writes its fields into a Parcel in a fixed order that ChangePaymentCreator reads back field for
 * field.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChangePayment(
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("id")
    val id: Int,
    @SerializedName("payedBy")
    val payedBy: PayedBy,
    @SerializedName("pays")
    val arrayInscription: ArrayInscription,
    @SerializedName("status")
    val status: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // active is stored as an int, 1 or 0, which the creator turns back into a Boolean by
        // testing for non-zero.
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeInt(id)
        payedBy.writeToParcel(parcel, flags)
        arrayInscription.writeToParcel(parcel, flags)
        parcel.writeString(status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangePayment> = ChangePaymentCreator()
    }
}
