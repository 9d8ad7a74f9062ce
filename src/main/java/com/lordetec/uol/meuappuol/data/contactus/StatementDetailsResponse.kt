/*
 * Gson model of a statement response. The faturasDto array becomes listStatement, next to private
 * pagina paging data.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName

data class StatementDetailsResponse (

    @SerializedName("faturasDto")
    val listStatement: List<Statement>,
    @SerializedName("pagina")
    private val pagina: Pages

)
