/*
 * Gson writes account, page and size under the same JSON keys, and all three are private.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName

data class StatementDetailsBody(
    @SerializedName("account")
    private val account: Int,
    @SerializedName("page")
    private val page: Int,
    @SerializedName("size")
    private val size: Int)
