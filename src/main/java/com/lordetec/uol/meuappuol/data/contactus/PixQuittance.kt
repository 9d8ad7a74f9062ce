/*
 * Holds a Pix payment code, its expiration text and a quittance id.
 */
package com.lordetec.uol.meuappuol.data.contactus

data class PixQuittance(
    val code: String,
    val expiration: String,
    val quittanceId: Long
)
