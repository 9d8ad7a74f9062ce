/*
 * A process id and ChargeStatus, plus an optional description and PixQuittance data.
 */
package com.lordetec.uol.meuappuol.data.contactus

data class ProcessQuittancePixResponse(
    val processId: String,
    val status: ChargeStatus,
    val description: String?,
    val data: PixQuittance?
)
