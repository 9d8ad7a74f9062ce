/*
 * Payment record that Gson maps to and from JSON and that Android passes between components
 * through a hand-written Parcelable. writeToParcel and createFromParcel must use the same order:
 * id, product list, value, then a presence flag and the nested PixQuittanceStatus.
 */
package com.lordetec.uol.meuappuol.data.contactus

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DebitPayment (
    @SerializedName("idAccount")
    val idDebit: String,

    @SerializedName("products")
    val productsName: List<String?>,

    @SerializedName("valor")
    val value: Double,

    val currentPixQuittance: PixQuittanceStatus?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(idDebit)
        out.writeStringList(productsName)
        out.writeDouble(value)
        // A 0 or 1 flag tells the reader whether a quittance follows. A null quittance writes only
        // 0.
        if (currentPixQuittance == null) out.writeInt(0)
        else {
            out.writeInt(1)
            currentPixQuittance.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DebitPayment> {
        override fun createFromParcel(parcel: Parcel): DebitPayment {
            return DebitPayment(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else PixQuittanceStatus.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<DebitPayment?> {
            return arrayOfNulls(size)
        }
    }
}
