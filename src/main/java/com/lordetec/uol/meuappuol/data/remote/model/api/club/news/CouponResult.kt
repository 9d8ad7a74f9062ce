/*
 * Describes one coupon from the club API, read from JSON by Gson and passed between Android
 * components as a Parcel. writeToParcel and the Parcel constructor must list the fields in the
 * same order, with nested Category, ImageCard and CouponOffer objects written inline by their own
 * writers and read back through their CREATORs. isFavorite and isFavoriteSearch are the only
 * mutable fields; the second is @Transient, so Gson neither reads nor writes it, yet it still
 * travels in the Parcel.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.club.news

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

class CouponResult(

    @SerializedName("idtCoupon")
    val idtCoupon: Int,

    @SerializedName("idtPartner")
    val idtPartner: Int,

    @SerializedName("desTitle")
    val desTitle: String,

    @SerializedName("category")
    val category: Category?,

    @SerializedName("namCampaignNormalized")
    val namCampaignNormalized: String?,

    @SerializedName("namPartner")
    val namPartner: String,

    @SerializedName("namPartnerNormalized")
    val namPartnerNormalized: String,

    @SerializedName("namBranchNormalized")
    val namBranchNormalized: String?,

    @SerializedName("desAddress")
    val desAddress: String?,

    @SerializedName("numAddress")
    val numAddress: String?,

    @SerializedName("favorite")
    var isFavorite: Boolean = false,

    @SerializedName("desDistrict")
    val desDistrict: String?,

    @SerializedName("desCity")
    val desCity: String?,

    @SerializedName("indModality")
    val indModality: String,

    @SerializedName("imagesCard")
    val imagesCard: List<ImageCard>,

    @SerializedName("profiles")
    val profiles: List<CouponOffer>,

    @Transient
    var isFavoriteSearch: Boolean = false

) : Parcelable {

    /**
     * Reads in writeToParcel's order: a 0 flag means no Category, and a nonzero one means the
     * Category's own fields follow; each list is its size followed by that many elements. Fields
     * written as non-null strings are asserted with !!, so a null there throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        List(parcel.readInt()) { ImageCard.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { CouponOffer.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0
    )

    /**
     * Joins the address parts that are present, each followed by its separator, e.g. desAddress
     * "Rua A", numAddress "10", desDistrict null and desCity "Centro" give "Rua A,10 - Centro".
     */
    fun getFullAddress(): String? {
        var fullAddress: StringBuilder? = StringBuilder()

        this.desAddress?.let {
            fullAddress!!.append(it)
            fullAddress!!.append(",")
        }

        this.numAddress?.let {
            fullAddress!!.append(it)
            fullAddress!!.append(" - ")
        }

        this.desDistrict?.let {
            fullAddress!!.append(it)
            fullAddress!!.append(" - ")
        }

        this.desCity?.let {
            fullAddress!!.append(it)
        }

        // Se não existir nenhum dado, retorna null
        if (fullAddress!!.isEmpty())
            fullAddress = null

        // A null builder makes the safe call return null rather than an empty string.
        return fullAddress?.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idtCoupon)
        parcel.writeInt(idtPartner)
        parcel.writeString(desTitle)
        // The flag written here tells the reading constructor whether Category fields follow.
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            category.writeToParcel(parcel, flags)
        }
        parcel.writeString(namCampaignNormalized)
        parcel.writeString(namPartner)
        parcel.writeString(namPartnerNormalized)
        parcel.writeString(namBranchNormalized)
        parcel.writeString(desAddress)
        parcel.writeString(numAddress)
        // Booleans travel as ints, 1 for true and 0 for false, and are read back with != 0.
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeString(desDistrict)
        parcel.writeString(desCity)
        parcel.writeString(indModality)
        // The count comes first so the reader can build a list of exactly that many elements with
        // List(size).
        parcel.writeInt(imagesCard.size)
        for (imageCard in imagesCard) {
            imageCard.writeToParcel(parcel, flags)
        }
        parcel.writeInt(profiles.size)
        for (profile in profiles) {
            profile.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isFavoriteSearch) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponResult> {
        override fun createFromParcel(parcel: Parcel): CouponResult {
            return CouponResult(parcel)
        }

        override fun newArray(size: Int): Array<CouponResult?> {
            return arrayOfNulls(size)
        }

        private val DIFF_CALLBACK: DiffUtil.ItemCallback<CouponResult> =
            object: DiffUtil.ItemCallback<CouponResult>() {

                override fun areItemsTheSame(oldItem: CouponResult, newItem: CouponResult): Boolean {
                    return oldItem.idtCoupon == newItem.idtCoupon
                }

                override fun areContentsTheSame(oldItem: CouponResult, newItem: CouponResult): Boolean {
                    return oldItem.idtCoupon == newItem.idtCoupon && oldItem.isFavorite == newItem.isFavorite
                }
            }
    }
}
