/*
 * Pairs a text daysStr with an integer daysInt, both non-null.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol

data class Period (
    val daysStr : String,
    val daysInt: Int
) { }
