/*
 * Gathers account, branch, debit day and document fields under the JSON keys given by
 * SerializedName; every property is private, so callers set values through the constructor, and
 * branchDigit, operationCode, cpf and cnpj may be null.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment

import com.google.gson.annotations.SerializedName

data class DebitCardRegister(
    @SerializedName("access_token")
    private val accessToken: String,
    @SerializedName("accountId")
    private val accountId: String,
    @SerializedName("paymentMethodId")
    private val paymentMethodId: Int,
    @SerializedName("accountNumber")
    private val accountNumber: String,
    @SerializedName("accountDigit")
    private val accountDigit: String,
    @SerializedName("branchNumber")
    private val branchNumber: String,
    @SerializedName("branchDigit")
    private val branchDigit: String?,
    @SerializedName("debitDay")
    private val debitDay: Int,
    @SerializedName("operationCode")
    private val operationCode: String?,
    @SerializedName("cpf")
    private val cpf: String?,
    @SerializedName("cnpj")
    private val cnpj: String?
)
