/*
 * Holds one coupon offer that Gson fills from JSON, taking each field from the key in its
 * @SerializedName, and lets it pass between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must keep the same sequence: three strings, two flagged ints, one string,
 * then a flagged boolean. equals and hashCode both cover all seven fields, so offers with equal
 * values match in sets and maps.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.club.news

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Only discount is public; the other fields are read only inside this class, by equals, hashCode,
 * toString and the parcel code.
 */
class CouponOffer(

        @SerializedName("couponCode")
        private val couponCode: String?,

        @SerializedName("desClientType")
        private val desClientType: String?,

        @SerializedName("discount")
        val discount: String?,

        @SerializedName("idtClientType")
        private val idtClientType: Int?,

        @SerializedName("indPriority")
        private val indPriority: Int?,

        @SerializedName("offer")
        private val offer: String?,

        @SerializedName("vip")
        private val vip: Boolean?

) : Parcelable {

    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CouponOffer) return false

        val couponOffer: CouponOffer = other

        // Each check uses ==, so two nulls count as equal and a null never equals a value.
        if (this.couponCode != couponOffer.couponCode)
            return false
        if (this.desClientType != couponOffer.desClientType)
            return false
        if (this.discount != couponOffer.discount)
            return false
        if (this.idtClientType != couponOffer.idtClientType)
            return false
        if (this.indPriority != couponOffer.indPriority)
            return false
        if (this.offer != couponOffer.offer)
            return false
        if (this.vip != couponOffer.vip)
            return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order as 31 * result + hash, with null adding 0; for
        // example, all fields null gives 0, and only vip = true gives 1231, the hash of true.
        var result = couponCode?.hashCode() ?: 0
        result = 31 * result + (desClientType?.hashCode() ?: 0)
        result = 31 * result + (discount?.hashCode() ?: 0)
        result = 31 * result + (idtClientType?.hashCode() ?: 0)
        result = 31 * result + (indPriority?.hashCode() ?: 0)
        result = 31 * result + (offer?.hashCode() ?: 0)
        result = 31 * result + (vip?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Profile(" +
            "couponCode=$couponCode, " +
            "desClientType=$desClientType, " +
            "discount=$discount, " +
            "idtClientType=$idtClientType, " +
            "indPriority=$indPriority, " +
            "offer=$offer, " +
            "vip=$vip)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponCode)
        parcel.writeString(desClientType)
        parcel.writeString(discount)
        // The 0 or 1 flag tells the reader whether a second int follows, and the constructor calls
        // readInt again only when the flag is non-zero.
        if (idtClientType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(idtClientType)
        }
        if (indPriority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(indPriority)
        }
        parcel.writeString(offer)
        if (vip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // vip goes out as 1 or 0 because the constructor rebuilds it by comparing readInt with
            // 0.
            parcel.writeInt(if (vip) 1 else 0)
        }
    }

    /**
     * Android rebuilds a Parcelable through its static CREATOR, and createFromParcel passes the
     * parcel to the secondary constructor.
     */
    companion object CREATOR : Parcelable.Creator<CouponOffer> {
        override fun createFromParcel(parcel: Parcel): CouponOffer = CouponOffer(parcel)

        override fun newArray(size: Int): Array<CouponOffer?> = arrayOfNulls(size)
    }
}
