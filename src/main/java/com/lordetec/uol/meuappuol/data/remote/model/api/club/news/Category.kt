/*
 * Models a coupon's category as Gson reads it from JSON and carries it through Android Parcels;
 * the Parcel constructor must read exactly the sequence that writeToParcel writes, or every later
 * field shifts.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.club.news

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Category(

    @SerializedName("desCategory")
    val desCategory: String,

    @SerializedName("desCategoryNormalized")
    val desCategoryNormalized: String,

    @SerializedName("idtCategory")
    val idtCategory: Int?

) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desCategory)
        parcel.writeString(desCategoryNormalized)
        // The argument is evaluated first, so a non-null id writes the flag 1 and then the id,
        // e.g. 7 gives 1, 7; a null id writes only 0, which the reader turns back into null.
        parcel.writeInt(
            if (this.idtCategory == null) {
                0
            } else {
                parcel.writeInt(1)
                this.idtCategory
            }
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
