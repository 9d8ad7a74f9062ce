/*
 * A TypefaceSpan that sets a given Typeface for measuring and drawing, faking any bold or italic
 * the previous typeface had but the new one lacks.
 */
package com.lordetec.uol.meuappuol.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) = applyTypeface(ds, newType)

    override fun updateMeasureState(paint: TextPaint) = applyTypeface(paint, newType)

    private fun applyTypeface(paint: Paint, typeface: Typeface) {
        val oldTypeface = paint.typeface ?: typeface // Handle the case when paint's typeface is null
        val oldStyle = oldTypeface.style
        // Old style bits absent from the new one: old BOLD_ITALIC (3) with new ITALIC (2) gives 3
        // and not 2 = 1, so only bold is faked.
        val oldFake = oldStyle and typeface.style.inv()

        // Apply bold and skew if necessary
        if (oldFake and Typeface.BOLD != 0) paint.isFakeBoldText = true
        if (oldFake and Typeface.ITALIC != 0) paint.textSkewX = -0.25f

        paint.typeface = typeface
    }

}
