/*
 * Gson model for one account statement, with each JSON key bound to its property by
 * @SerializedName.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName

/**
 * Only mothYear, value and maturityDate are declared nullable.
 */
data class AccountStatement(

    @SerializedName("idAccount")
    val idAccount: Int,

    @SerializedName("mesAno")
    val mothYear: String?,

    @SerializedName("metodoPagamento")
    val paymentMethod: String,

    @SerializedName("planos")
    val productsName: List<String>,

    @SerializedName("status")
    val status: String,

    @SerializedName("valor")
    val value: Double?,

    @SerializedName("vencimento")
    val maturityDate: String?
)
