package com.lordetec.uol.meuappuol.data.local.model

import androidx.annotation.DrawableRes

/**
 * image must be a drawable resource id, as the annotation requires; desc may hold simple HTML.
 */
data class Instruction(
    val title: String,
    val desc: String,
    @DrawableRes
    val image: Int
)
