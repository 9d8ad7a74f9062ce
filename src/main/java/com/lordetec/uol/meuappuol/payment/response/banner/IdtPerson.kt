/*
 * Wraps the user record that the JSON holds under the key item.
 */
package com.lordetec.uol.meuappuol.payment.response.banner

import com.google.gson.annotations.SerializedName

data class IdtPerson(
    @SerializedName("item")
    val userIdtPerson: UserIdtPerson
)
