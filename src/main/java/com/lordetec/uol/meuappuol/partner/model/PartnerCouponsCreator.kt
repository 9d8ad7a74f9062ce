/*
 * Factory behind PartnerCoupons.CREATOR: it rebuilds one instance from a Parcel or makes a
 * null-filled array.
 */
package com.lordetec.uol.meuappuol.partner.model

import android.os.Parcel
import android.os.Parcelable

class PartnerCouponsCreator : Parcelable.Creator<PartnerCoupons> {
    override fun createFromParcel(out: Parcel): PartnerCoupons = PartnerCoupons(out)

    override fun newArray(size: Int) = arrayOfNulls<PartnerCoupons?>(size)
}
