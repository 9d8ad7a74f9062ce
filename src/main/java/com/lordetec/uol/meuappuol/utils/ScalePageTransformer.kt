/*
 * Scales each ViewPager page between 0.95 and 1 by its distance from the centre, clamped to one
 * page width.
 */
package com.lordetec.uol.meuappuol.utils

import android.view.View
import androidx.viewpager.widget.ViewPager

class ScalePageTransformer :  ViewPager.PageTransformer{
    private val MIN_SCALE = 0.95f
    private  val MAX_SCALE = 1f

    override fun transformPage(page: View, position: Float) {
        var clampedPosition = position
        if (clampedPosition > 1) {
            clampedPosition = 1f
        } else if (clampedPosition < -1) {
            clampedPosition = -1f
        }


        val absPosition = if (clampedPosition < 0) 1 + clampedPosition else 1 - clampedPosition

        // E.g. position 0 gives 1.0, ±0.5 gives 0.975, and ±1 or beyond gives 0.95.
        val scaleValue = MIN_SCALE + absPosition * ((MAX_SCALE - MIN_SCALE) / 1)


        page.scaleX = scaleValue
        page.scaleY = scaleValue

        page.parent.requestLayout()

    }

}
