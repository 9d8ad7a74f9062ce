/*
 * Groups an optional partner with optional online and printed coupons and sends them through a
 * Parcel. Each field is written as a flag, 0 for null or 1 followed by the object's own data, and
 * the Parcel constructor reads the flags and objects back in that order.
 */
package com.lordetec.uol.meuappuol.partner.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PartnerCoupons(
    @SerializedName("partner")
    val partner: Partner?,
    @SerializedName("couponOnline")
    val couponOnline: Coupon?,
    @SerializedName("couponPrinted")
    val couponPrinted: Coupon?
): Parcelable {
    /**
     * With no partner and both coupons, the parcel holds 0, 1, online coupon, 1, printed coupon.
     */
    constructor(out: Parcel) : this (
        if(out.readInt() == 0) null else Partner.CREATOR.createFromParcel(out),
        if(out.readInt() == 0) null else Coupon.CREATOR.createFromParcel(out),
        if(out.readInt() == 0) null else Coupon.CREATOR.createFromParcel(out)
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        if (partner == null) writeInt(0) else {
            writeInt(1)
            partner.writeToParcel(out, flags)
        }
        if (couponOnline == null) writeInt(0) else {
            writeInt(1)
            couponOnline.writeToParcel(out, flags)
        }
        if (couponPrinted == null) writeInt(0) else {
            writeInt(1)
            couponPrinted.writeToParcel(out, flags)
        }
    }

    companion object {
       @JvmField
       val CREATOR = PartnerCouponsCreator()
    }
}
