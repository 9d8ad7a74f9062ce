/*
 * Holds five Double measurements and makes them Parcelable by writing them as raw doubles in
 * declaration order, which the Parcel constructor reads back in that same order. No presence flags
 * are written because no field is nullable. equals and hashCode both follow boxed Double
 * behaviour, so they agree with each other.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol

import android.os.Parcel
import android.os.Parcelable

class Cubage(
        private val diameter: Double,
        private val height: Double,
        private val length: Double,
        private val weight: Double,
        private val width: Double
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun describeContents(): Int = 0

    // Compared as boxed values, so NaN equals NaN and 0.0 differs from -0.0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Cubage) return false

        val cubage: Cubage = other

        // The cast to Any makes != call Double.equals; without it the comparison follows IEEE
        // rules and no longer agrees with the Double.hashCode used below.
        if ((this.diameter as Any) != (cubage.diameter as Any))
            return false
        if ((this.height as Any) != (cubage.height as Any))
            return false
        if ((this.length as Any) != (cubage.length as Any))
            return false
        if ((this.weight as Any) != (cubage.weight as Any))
            return false
        if ((this.width as Any) != (cubage.width as Any))
            return false

        return true
    }

    override fun hashCode(): Int {
        // Double.hashCode mixes the high and low halves of the raw bit pattern, so 0.0 hashes to 0
        // while -0.0 hashes to Int.MIN_VALUE.
        var result = diameter.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + length.hashCode()
        result = 31 * result + weight.hashCode()
        result = 31 * result + width.hashCode()
        return result
    }

    override fun toString(): String = "Cubage(" +
            "diameter=$diameter, " +
            "height=$height, " +
            "length=$length, " +
            "weight=$weight, " +
            "width=$width)"

    /**
     * The write order must match the constructor's read order; swapping two lines here silently
     * swaps those values on the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(diameter)
        parcel.writeDouble(height)
        parcel.writeDouble(length)
        parcel.writeDouble(weight)
        parcel.writeDouble(width)
    }

    companion object CREATOR : Parcelable.Creator<Cubage> {
        override fun createFromParcel(parcel: Parcel): Cubage = Cubage(parcel)

        override fun newArray(size: Int): Array<Cubage?> = arrayOfNulls(size)
    }
}
