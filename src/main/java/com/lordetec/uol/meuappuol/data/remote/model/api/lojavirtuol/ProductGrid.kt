/*
 * Carries one product grid entry with prices, stock and status, and implements Parcelable so it
 * can travel in an Android Parcel. writeToParcel writes the fields in a fixed order, and the
 * private constructor reads them back in that same order. Each nullable field that is not a String
 * is preceded by an int flag: 0 means null, 1 means a value follows.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol

import android.os.Parcel
import android.os.Parcelable

data class ProductGrid(
    private val combinationDefault: String?,
    private val cubage: Cubage?,
    val gridVariation: List<GridVariation>?,
    private val gtin: String?,
    val idProductGrid: Int,
    var price: Double?,
    var pricePromotion: Double?,
    private val sku: String?,
    var status: String?,
    var stock: Int?
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel wrote, so a missed or extra read shifts every later
     * field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else Cubage.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else mutableListOf<GridVariation>().apply {
            // The list is stored as a count followed by that many GridVariation entries, so an
            // empty list writes flag 1 and count 0 and comes back empty, not null.
            repeat(parcel.readInt()){
                add(GridVariation.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(combinationDefault)
        if(cubage == null)
        {
            parcel.writeInt(0)
        }
        else
        {
            parcel.writeInt(1)
            cubage.writeToParcel(parcel, flags)
        }
        if(gridVariation == null)
        {
            parcel.writeInt(0)
        }
        else
        {
            parcel.writeInt(1)
            parcel.writeInt(gridVariation.size)
            gridVariation.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(gtin)
        parcel.writeInt(idProductGrid)
        // Kotlin cannot smart-cast a var property after a null check, so the value is
        // force-unwrapped here.
        if(price == null)
        {
            parcel.writeInt(0)
        }
        else
        {
            parcel.writeInt(1)
            parcel.writeDouble(price!!)
        }
        if(pricePromotion == null)
        {
            parcel.writeInt(0)
        }
        else
        {
            parcel.writeInt(1)
            parcel.writeDouble(pricePromotion!!)
        }
        parcel.writeString(sku)
        parcel.writeString(status)
        if(stock == null)
        {
            parcel.writeInt(0)
        }
        else
        {
            parcel.writeInt(1)
            parcel.writeInt(stock!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android calls this to rebuild a ProductGrid, or an array of them, from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ProductGrid> {
        override fun createFromParcel(parcel: Parcel): ProductGrid {
            return ProductGrid(parcel)
        }

        override fun newArray(size: Int): Array<ProductGrid?> {
            return arrayOfNulls(size)
        }
    }
}
