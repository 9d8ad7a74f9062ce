/*
 * Gives each audience constant its own fixed slug string.
 */
package com.lordetec.uol.meuappuol.enums

enum class AudienceSlug {
    YOU {
        override val slug = "pra_voce"
    },
    BUSINESS {
        override val slug = "para_seu_negocio"
    };
    abstract val slug: String
}
