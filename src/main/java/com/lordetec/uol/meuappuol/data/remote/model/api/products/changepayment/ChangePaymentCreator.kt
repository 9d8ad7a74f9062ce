/*
 * Rebuilds a ChangePayment from a Parcel by reading active, id, payedBy, the inscriptions and
 * status in exactly the order writeToParcel wrote them.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment

import android.os.Parcel
import android.os.Parcelable

internal class ChangePaymentCreator : Parcelable.Creator<ChangePayment> {
    override fun createFromParcel(parcel: Parcel): ChangePayment {
        val active = parcel.readInt() != 0
        val id = parcel.readInt()
        val payedBy = PayedBy.CREATOR.createFromParcel(parcel)
        val arrayInscription = ArrayInscription.CREATOR.createFromParcel(parcel)
        // status is non-null in the model, so a null string here throws.
        val status = parcel.readString()!!

        return ChangePayment(active, id, payedBy, arrayInscription, status)
    }

    override fun newArray(size: Int): Array<ChangePayment?> = arrayOfNulls(size)
}
