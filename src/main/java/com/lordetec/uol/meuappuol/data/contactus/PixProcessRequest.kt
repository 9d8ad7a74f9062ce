/*
 * Request body carrying a Pix process id under the key process_id.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName

data class PixProcessRequest(
    @SerializedName("process_id")
    val processId: String
)
