/*
 * Describes a payable product that Gson builds from JSON and that is Parcelable, so it can travel
 * in an Intent or Bundle. A Parcel is read back by position, so writeToParcel and createFromParcel
 * must handle the six fields in the same order.
 */
package com.lordetec.uol.meuappuol.data.contactus

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentProduct(

    @SerializedName("codigoBarras")
    val barCode : String?,

    @SerializedName("produtos")
    val nameProduct : List<String>?,

    @SerializedName("url")
    val url : String,

    @SerializedName("valor")
    val payValue : Double,

    @SerializedName("vencimento")
    val payDay : String?,

    @SerializedName("publico")
    val public : String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(barCode)
        out.writeStringList(nameProduct)
        out.writeString(url)
        out.writeDouble(payValue)
        out.writeString(payDay)
        out.writeString(public)
    }

    /**
     * Android finds this companion by the name CREATOR; url is non-null in the constructor and is
     * never written as null, which is why only its read uses !!.
     */
    companion object CREATOR : Parcelable.Creator<PaymentProduct> {

        override fun createFromParcel(parcel: Parcel): PaymentProduct {
            return PaymentProduct(
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray (size: Int): Array<PaymentProduct?> = arrayOfNulls(size)
    }

}
