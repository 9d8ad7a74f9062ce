/*
 * Pairs each product constant with its fixed numeric product code.
 */
package com.lordetec.uol.meuappuol.enums

enum class ProductCode(
    val code: Int
) {
    SITESCREATOR(1902),
    DIGITALSECURITY(1469),
    DOMAINS(2027),
    EMAILPROFESSIONAL(1296),
    SOLVE(2088),
    LOJA(1891)
}
