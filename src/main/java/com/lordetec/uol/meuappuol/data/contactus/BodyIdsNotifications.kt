/*
 * Request body Gson serializes to JSON with an idUsers array of strings.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName

data class BodyIdsNotifications(
    @SerializedName("idUsers")
    val idUsers: List<String>
)
