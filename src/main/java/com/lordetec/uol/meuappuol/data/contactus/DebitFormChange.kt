/*
 * Gson request body that pairs an access token, sent under the snake_case key access_token, with
 * an account id and a bank debit id.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName

data class DebitFormChange (
    @SerializedName("access_token")
    private val accessToken: String,

    @SerializedName("accountId")
    private val accountId: Int,

    @SerializedName("bankDebitId")
    private val bankDebitId: Int
)
