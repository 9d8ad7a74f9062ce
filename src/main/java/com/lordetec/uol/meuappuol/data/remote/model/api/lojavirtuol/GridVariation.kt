/*
 * Combines a GridReference with its own id, name and value, and parcels them as one flat sequence:
 * first the reference's int and two strings, then this object's int and two strings. Reading
 * mirrors this, so GridReference takes its fields from the same parcel before this constructor
 * reads the rest, and both classes must keep their orders in step.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol

import android.os.Parcel
import android.os.Parcelable

class GridVariation(

        val gridReference: GridReference,

        private val idGridVariation: Int,

        val name: String,

        private val value: String

) : Parcelable {

    /**
     * Kotlin evaluates arguments left to right, so the nested reference moves the parcel past its
     * own three fields before the remaining reads run.
     */
    constructor(parcel: Parcel) : this(
        GridReference.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GridVariation) return false

        val gv: GridVariation = other

        // Uses GridReference.equals, so two variations match only if all three reference fields
        // match as well.
        if (this.gridReference != gv.gridReference)
            return false
        if (this.idGridVariation != gv.idGridVariation)
            return false
        if (this.name != gv.name)
            return false
        if (this.value != gv.value)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = gridReference.hashCode()
        result = 31 * result + idGridVariation
        result = 31 * result + name.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String = "GridVariation(" +
            "gridReference=$gridReference, " +
            "idGridVariation=$idGridVariation, " +
            "name=$name, " +
            "value=$value)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing the reference inline, rather than with writeParcelable, stores no class name, so
        // the reader must already know the type.
        gridReference.writeToParcel(parcel, flags)
        parcel.writeInt(idGridVariation)
        parcel.writeString(name)
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<GridVariation> {
        override fun createFromParcel(parcel: Parcel): GridVariation = GridVariation(parcel)

        override fun newArray(size: Int): Array<GridVariation?> = arrayOfNulls(size)
    }
}
