/*
 * Gives the optional size and address of one card image as Gson reads them, and carries it in
 * Android Parcels.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.club.news

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageCard(

    @SerializedName("height")
    val height: Int?,

    @SerializedName("url")
    val url: String?,

    @SerializedName("width")
    val width: Int?

) : Parcelable {

    /**
     * Reading follows the write order: height flag and value, url, then width flag and value; a 0
     * flag means null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Evaluating the argument writes the flag 1 before the height itself, so height 300
        // becomes 1, 300 and a null height only 0.
        parcel.writeInt(
            if (this.height == null) {
                0
            } else {
                parcel.writeInt(1)
                this.height
            }
        )
        parcel.writeString(url)
        parcel.writeInt(
            if (this.width == null) {
                0
            } else {
                parcel.writeInt(1)
                this.width
            }
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageCard> {
        override fun createFromParcel(parcel: Parcel): ImageCard {
            return ImageCard(parcel)
        }

        override fun newArray(size: Int): Array<ImageCard?> {
            return arrayOfNulls(size)
        }
    }
}
