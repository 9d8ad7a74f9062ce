/*
 * Top-level JSON wrapper whose domainEmailList key holds a DomainEmailList.
 */
package com.lordetec.uol.meuappuol.email.settings

import com.google.gson.annotations.SerializedName

data class EmailProfessional(
        @SerializedName("domainEmailList")
        val domainEmailList: DomainEmailList
)
