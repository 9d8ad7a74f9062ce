/*
 * Holds paging totals read from JSON: the total element count and the total page count.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName

data class Pages(

    @SerializedName("quantidadeTotalElementos")
    private val numberElements: Int,

    @SerializedName("totalPaginas")
    private val totalPages: Int

)
