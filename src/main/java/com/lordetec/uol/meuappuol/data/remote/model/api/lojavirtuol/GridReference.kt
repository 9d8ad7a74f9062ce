/*
 * Describes a grid reference, an id with a name and value type, and carries it through a Parcel as
 * one int followed by two strings. GridVariation calls writeToParcel and createFromParcel directly
 * to embed it in its own parcel.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol

import android.os.Parcel
import android.os.Parcelable

class GridReference(

        private val idGridReference: Int,

        val name: String,

        private val valueType: String

) : Parcelable {

    /**
     * The !! operators require both strings to be present; a null in either slot makes
     * construction throw NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GridReference) return false

        val gr = other

        if (this.idGridReference != gr.idGridReference)
            return false
        if (this.name != gr.name)
            return false
        if (this.valueType != gr.valueType)
            return false

        return true
    }

    override fun hashCode(): Int {
        // The Int id seeds the fold directly, and the two strings are non-null, so no null
        // fallback is needed.
        var result = idGridReference
        result = 31 * result + name.hashCode()
        result = 31 * result + valueType.hashCode()
        return result
    }

    override fun toString(): String = "GridReference(" +
            "idGridReference=$idGridReference, " +
            "name=$name, " +
            "valueType=$valueType)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idGridReference)
        parcel.writeString(name)
        parcel.writeString(valueType)
    }

    companion object CREATOR : Parcelable.Creator<GridReference> {
        override fun createFromParcel(parcel: Parcel): GridReference = GridReference(parcel)

        override fun newArray(size: Int): Array<GridReference?> = arrayOfNulls(size)
    }
}
