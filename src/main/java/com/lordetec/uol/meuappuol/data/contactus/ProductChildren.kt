/*
 * Child product entry; urlApp is a var and the only field callers can reassign.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName

data class ProductChildren(
    @SerializedName("id")
    val id: Long,

    @SerializedName("name")
    val name: String,

    @SerializedName("urlAppGoogle")
    var urlApp: String
)
