/*
 * Carries one nullable coupon url, read from the JSON key "url" by Gson and passed between Android
 * components as a Parcelable.
 */
package com.lordetec.uol.meuappuol.partner.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Coupon(
    @SerializedName("url") val url: String?
): Parcelable {
    /**
     * Reads back the single string that writeToParcel writes, so the read and write order must
     * stay matched.
     */
    constructor(out: Parcel) : this(out.readString())

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(url)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Coupon> {
            override fun createFromParcel(parcel: Parcel) = Coupon(parcel)

            override fun newArray(size: Int): Array<Coupon?> = arrayOfNulls(size)
        }
    }
}
