/*
 * Models a store returned by the API, with its plan, status, optional domain and nested details,
 * each held in nested data classes.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol

data class Store(
    val id: Long,
    val plan: String,
    val status: Status,
    private val url: String,
    var domain: Domain?,
    private val detail: Detail
) {
    data class Status(
        private val description: String,
        private val id: String,
        val value: String
    )

    data class Domain(
        private val id: Long,
        val name: String,
        val primaryDomain: Boolean
    )

    /**
     * Every field here is nullable, so callers must handle a missing plan, PagSeguro account or
     * external store id.
     */
    data class Detail(
        val plan: Plan?,
        val pagSeguroAccount: PagSeguroAccount?,
        val externalStoreId: Int?
    ) {

    data class PagSeguroAccount(
        private val id: Long,
        val email: String?,
        val status: String?
    )

    data class Plan(
        private val id: Long?,
        private val codExternalPlan: String?,
        val desExternalPlan: String?
    )

}
}
