/*
 * Makes a product record Parcelable so it can be passed through an Android Parcel. writeToParcel
 * writes each field in declaration order, and the private constructor reads them back in that same
 * order; CREATOR exposes that constructor to the framework. Nullable numbers and the grid list get
 * a leading 1/0 presence flag, while strings rely on Parcel's own null handling. Any field added,
 * removed or reordered must change on both sides together, or every later value is read from the
 * wrong position.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol

import android.os.Parcel
import android.os.Parcelable

data class Product(
    val activeVariation: Boolean,
    val brand: String?,
    private val code: String?,
    var detail: String?,
    var detailSummary: String?,
    private val idCategory: Int?,
    val idProduct: Int,
    private val insertDate: String?,
    private val lastDateUpdate: String?,
    var name: String?,
    var price: Double?,
    var pricePromotion: Double?,
    val productGrid: List<ProductGrid>?,
    var status: String?,
    var stock: Int?
):Parcelable {
    // Nullable values are preceded by a 0/1 presence flag, in the order written by writeToParcel
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readDouble(),
        if(parcel.readInt() == 0) null else parcel.readDouble(),
        if(parcel.readInt() == 0) null else {
            // The count is read once when the range is built, so a grid written as flag 1 and
            // count 2 reads exactly two ProductGrid entries next.
            val productGrid: MutableList<ProductGrid> = mutableListOf()
            for (i in 0 until parcel.readInt())
                productGrid.add(ProductGrid.CREATOR.createFromParcel(parcel))
            productGrid
        },
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Zero means no special objects such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (activeVariation) 1 else 0)
        parcel.writeString(brand)
        parcel.writeString(code)
        parcel.writeString(detail)
        parcel.writeString(detailSummary)
        // idCategory is a val, so the null check smart-casts it; the var fields below can't be
        // smart-cast and need !! instead.
        if (idCategory == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(idCategory)
        }
        parcel.writeInt(idProduct)
        parcel.writeString(insertDate)
        parcel.writeString(lastDateUpdate)
        parcel.writeString(name)
        if (price == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(price!!)
        }
        if (pricePromotion == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(pricePromotion!!)
        }
        if (productGrid == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The count goes before the items so the reading side knows how many ProductGrid
            // entries to consume.
            parcel.writeInt(productGrid.count())
            productGrid.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(status)
        if(stock == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(stock!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
