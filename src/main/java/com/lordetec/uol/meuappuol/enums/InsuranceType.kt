/*
 * Names each insurance kind with a numeric index and a display name string.
 */
package com.lordetec.uol.meuappuol.enums

enum class InsuranceType {
    HOUSE {
        override val index = 0
        override val displayName = "residencial"
    },
    CAR {
        override val index = 1
        override val displayName = "auto-moto"
    },
    NUTRI {
        override val index = 2
        override val displayName = "nutricional"
    },
    FITNESS {
        override val index = 3
        override val displayName = "fitness"
    },
    FUNERAL {
        override val index = 4
        override val displayName = "funeral"
    };
    /**
     * Index matches declaration order, but it is stored separately, so reordering the constants
     * leaves each index unchanged.
     */
    abstract val index: Int
    abstract val displayName: String
}
