/*
 * Maps each account state to the one-letter label code it carries.
 */
package com.lordetec.uol.meuappuol.enums

enum class AccountStatus(
    val label: String
) {
    ACTIVE("A"),
    INACTIVE("X"),
    FREEZE("F")
}
