/*
 * Parcelable pair of an Int amount and a Double valueInstallment. CREATOR reads the Int and then
 * the Double, matching the order writeToParcel writes them.
 */
package com.lordetec.uol.meuappuol.payment.model

import android.os.Parcel
import android.os.Parcelable

class Installment(
    val amount: Int,
    val valueInstallment:  Double): Parcelable {

    companion object CREATOR : Parcelable.Creator<Installment> {
        override fun createFromParcel(parcel: Parcel): Installment = with(parcel) {
            Installment(readInt(),
                readDouble())
        }

        override fun newArray(size: Int): Array<Installment?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * PaymentSummary calls this for each installment, so these two writes must stay in step with
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int)  = with(out) {
        writeInt(amount)
        writeDouble(valueInstallment)
    }
}
