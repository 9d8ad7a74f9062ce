/*
 * Request body that Gson serializes to JSON carrying one quittance_id number.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName

data class BodyGetStatusQuittancePix(
    @SerializedName("quittance_id")
    val quittanceId: Long
)
