/*
 * Holds order totals and per-status summaries, and any of the fields may be null.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol

data class TopOrder(
    val averageTicket: Double?,
    val summariesPerStatus: List<OrderSummarie>?,
    val total: Double?,
    val totalCancelled: Double?
)
