/*
 * Pairs each audience category with a fixed integer value from 0 to 3.
 */
package com.lordetec.uol.meuappuol.enums

enum class AudienceType(
    val value: Int
) {
    YOU(0),
    BUSINESS(1),
    ALLPUBLIC(2),
    YOUBUSINESS(3)
}
