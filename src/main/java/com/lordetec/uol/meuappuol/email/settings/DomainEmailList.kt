/*
 * Wraps the JSON array under the key domainEmail as DomainEmail entries.
 */
package com.lordetec.uol.meuappuol.email.settings

import com.google.gson.annotations.SerializedName

data class DomainEmailList(
        @SerializedName("domainEmail")
        val domainEmail: List<DomainEmail>
)
