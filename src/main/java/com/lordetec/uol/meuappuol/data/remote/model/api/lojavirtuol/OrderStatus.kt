package com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol

/**
 * Pairs the status text shown to the user with the status name used by the API.
 */
data class OrderStatus(
    val viewName: String,
    val apiName: String
)
