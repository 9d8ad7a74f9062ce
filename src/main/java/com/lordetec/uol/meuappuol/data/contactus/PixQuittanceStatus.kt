/*
 * Carries the status of a Pix quittance and is Parcelable, so it can be passed between Android
 * components. Fields are written and read in constructor order; id and statusQuittance are
 * non-null, so their reads use !!, while the three nullable strings come back as null when null
 * was written.
 */
package com.lordetec.uol.meuappuol.data.contactus

import android.os.Parcel
import android.os.Parcelable

data class PixQuittanceStatus(
    val id: String,
    val statusQuittance: String,
    val statusPayment: String?,
    val expiration: String?,
    val paymentCode: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(statusQuittance)
        out.writeString(statusPayment)
        out.writeString(expiration)
        out.writeString(paymentCode)
    }

    companion object CREATOR : Parcelable.Creator<PixQuittanceStatus> {

        override fun createFromParcel(parcel: Parcel): PixQuittanceStatus {
            return PixQuittanceStatus(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray (size: Int): Array<PixQuittanceStatus?> = arrayOfNulls(size)
    }

}
