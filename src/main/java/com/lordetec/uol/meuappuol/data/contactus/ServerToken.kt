/*
 * access_token and url are private. The five var fields have defaults and can change after
 * construction.
 */
package com.lordetec.uol.meuappuol.data.contactus

data class ServerToken(
    private val access_token: String,
    private val url: String = "",
    var publico: String? = "",
    var ip : String? = "",
    var valor : Double? = 0.0,
    var email : String = "",
    var value : String = ""
)
