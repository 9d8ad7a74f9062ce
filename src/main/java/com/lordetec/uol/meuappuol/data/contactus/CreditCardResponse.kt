/*
 * Carries four card fields read from JSON by Gson and lets Android move them between components as
 * a Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order:
 * bandeira, dataExpiracao, the id flag with its optional id, then numero.
 */
package com.lordetec.uol.meuappuol.data.contactus

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreditCardResponse(
    @SerializedName("bandeira")
    val bandeira: String,
    @SerializedName("dataExpiracao")
    val dataExpiracao: String,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("numero")
    val numero: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CreditCardResponse> {
        override fun createFromParcel(parcel: Parcel): CreditCardResponse {
            return CreditCardResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                // a leading flag tells whether an id follows
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CreditCardResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bandeira)
        out.writeString(dataExpiracao)
        // A null id writes only 0, while an id of 42 writes 1 and then 42.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(numero)
    }
}
