package com.lordetec.uol.meuappuol.data.local.model

import androidx.annotation.DrawableRes

/**
 * drawableId must be a drawable resource id, as the annotation requires; tittle is the field name
 * used by callers.
 */
data class Instruction(
    val tittle: String,
    val message: String,
    @DrawableRes
    val drawableId: Int
)
