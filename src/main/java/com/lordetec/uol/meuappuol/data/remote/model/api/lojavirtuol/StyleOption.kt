/*
 * Links a style id to its icon drawable id and a mutable selection flag.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol

data class StyleOption(
    val styleId: Int,
    val iconNormalDrawableId: Int,
    var isSelected: Boolean
)
