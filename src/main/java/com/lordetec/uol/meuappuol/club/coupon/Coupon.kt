/*
 * Models a club coupon that Gson decodes and that Android components pass to each other as a
 * Parcelable. A Parcel is read in sequence, so writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order. The nullable timestamps and the image list each carry a
 * leading int flag so that null can be restored. Two computed properties render the timestamps as
 * dates.
 */
package com.lordetec.uol.meuappuol.club.coupon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.ImageCard
import java.text.SimpleDateFormat
import java.util.Locale

data class Coupon(
    @SerializedName("barCode") val barCode: String?,
    @SerializedName("couponCode") val couponCode: String?,
    @SerializedName("createdAt") val createdAt: Long?,
    @SerializedName("desObservation") val desObservation: String?,
    @SerializedName("desOffer") val desOffer: String?,
    @SerializedName("expiredAt") val expiredAt: Long?,
    @SerializedName("format") val format: String?,
    @SerializedName("imagesCard") val imagesCard: List<ImageCard>?,
    @SerializedName("indModality") val indModality: String?,
    @SerializedName("nickName") val nickName: String?
): Parcelable {

    /**
     * Recomputed on each access: a new SimpleDateFormat takes the Long, which DateFormat treats as
     * milliseconds since the epoch, and renders it with the pattern dd/MM/yyyy.
     */
    val createdAtText: String
        get() = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(createdAt)
    val expiredAtText: String
        get() = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(expiredAt)

    companion object CREATOR : Parcelable.Creator<Coupon> {
        // Reads the values back in exactly the order writeToParcel wrote them. A flag of 0 means
        // null, and any other flag means the value follows it.
        override fun createFromParcel(parcel: Parcel): Coupon {
            return Coupon(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString(),
                // presence flag, followed by the list size
                parcel.readInt().let {
                    // A list written with two cards arrives as flag 1, size 2 and then two card
                    // records, which gives a two-element list.
                    if (it == 0) null
                    else {
                        val size = parcel.readInt()
                        val list = ArrayList<ImageCard>(size)
                        for (i in 0 until size) {
                            list += ImageCard.createFromParcel(parcel)
                        }
                        list
                    }
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        // Supplies the typed array that Parcelable.Creator needs for parcelled arrays, with every
        // entry starting as null.
        override fun newArray(size: Int): Array<Coupon?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(barCode)
            writeString(couponCode)
            // Writes flag 1 and then the value. The let block ends in writeLong, which returns
            // non-null Unit, so the elvis branch writing 0 runs only when the timestamp is null.
            createdAt?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            writeString(desObservation)
            writeString(desOffer)
            expiredAt?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            writeString(format)
            // Writes the flag and the size, then each card through its own writeToParcel, so
            // ImageCard.createFromParcel can read the cards back in order.
            imagesCard?.let {
                writeInt(1)
                writeInt(it.size)
                for (card in it) {
                    card.writeToParcel(this, flags)
                }
            } ?: writeInt(0)
            writeString(indModality)
            writeString(nickName)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0
}
