/*
 * Holds three private values with no serialization annotations; equals, hashCode and toString come
 * from the data class.
 */
package com.lordetec.uol.meuappuol.data.contactus

data class Credentials(
    private val user: String,
    private val password: String,
    private val externalStoreId: Long
)
