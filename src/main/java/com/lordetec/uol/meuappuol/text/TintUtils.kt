package com.lordetec.uol.meuappuol.text

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

object TintUtils {
    /** Tints the drawable in place with a color value (not a resource id). */
    fun applyTint(drawable: Drawable, color: Int) = DrawableCompat.setTint(DrawableCompat.wrap(drawable), color)
}
