/*
 * Holds a payment method's id and type name from JSON, plus card number and brand, and carries all
 * four across Android components as a Parcelable.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    @SerializedName("id") val id: String,
    @SerializedName("__typename") val typename: String,
    @Transient var accountNumber: String?,
    @Transient var brand: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(typename)
        writeString(accountNumber)
        writeString(brand)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> = PaymentMethodCreator()
    }

    class PaymentMethodCreator : Parcelable.Creator<PaymentMethod> {
        /**
         * Reads the strings in the order writeToParcel wrote them; a null id or typename throws.
         */
        override fun createFromParcel(parcel: Parcel): PaymentMethod {
            return PaymentMethod(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentMethod?> {
            return arrayOfNulls(size)
        }
    }
}
