/*
 * Partner model that Gson fills from JSON and that travels between Android components as a
 * Parcelable. writeToParcel writes the fields in declaration order, the Parcel constructor reads
 * them back in that same order, and CREATOR exposes that constructor to the platform; a Parcel
 * carries no field names, so both sides must change together.
 */
package com.lordetec.uol.meuappuol.partner.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Partner(
    @SerializedName("idtPartner") val idtPartner: Int,
    @SerializedName("desUrlSite") val desUrlSite: String,
    @SerializedName("desDetachPhrase") val desDetachPhrase: String,
    @SerializedName("desEnterpriseDescription") val desEnterpriseDescription: String,
    @SerializedName("namPartnerNormalized") val namPartnerNormalized: String,
    @SerializedName("nickName") val nickName: String?,
    @SerializedName("namPartner") val namPartner: String,
    @SerializedName("favorite") val favorite: Boolean
): Parcelable {
    constructor(out: Parcel) : this(
        out.readInt(),
        out.readString()!!,
        out.readString()!!,
        out.readString()!!,
        out.readString()!!,
        out.readString(),
        out.readString()!!,
        out.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(idtPartner)
        writeString(desUrlSite)
        writeString(desDetachPhrase)
        writeString(desEnterpriseDescription)
        writeString(namPartnerNormalized)
        // nickName may be null, which writeString accepts and the constructor reads back without
        // !!.
        writeString(nickName)
        writeString(namPartner)
        // favorite is stored as an int, and the constructor turns any nonzero value back into
        // true.
        writeInt(if (favorite) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Partner> {
            override fun createFromParcel(parcel: Parcel): Partner = Partner(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Partner>(size)
        }
    }
}
