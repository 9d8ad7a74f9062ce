/*
 * Gives each open mode a fixed one-letter label code.
 */
package com.lordetec.uol.meuappuol.enums

enum class OpenType(
    val label: String
) {
    BROWSER("H"),
    BARCODE("I")
}
