/*
 * Gson fills msg, status and timeStamp from JSON, but only msg is public.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName

data class ServerError(
    @SerializedName("msg")
    val msg: String,
    @SerializedName("status")
    private val status: Int,
    @SerializedName("timeStamp")
    private val timeStamp: Long
)
