/*
 * Product name model that Gson fills and that travels between screens as a Parcelable, carried as
 * one string.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Product2(
    @SerializedName("name")
    val name: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Product2> {
            // Reads back the single string that writeToParcel wrote, so both sides must keep the
            // same fields in the same order.
            override fun createFromParcel(parcel: Parcel) = Product2(parcel.readString())

            override fun newArray(size: Int): Array<Product2?> = arrayOfNulls(size)
        }
    }
}
