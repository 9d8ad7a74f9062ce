/*
 * Checks that colorizePart spans only the given part, and that it adds no span when that part is
 * absent.
 */
package com.lordetec.uol.meuappuol.text

import android.text.style.ForegroundColorSpan
import com.lordetec.uol.meuappuol.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextUtilsTest {

    @Test
    fun colorsThePartWhenPresentAndNothingWhenAbsent() {
        val context = RuntimeEnvironment.getApplication()

        val colored = "Vence em 10/12".colorizePart(context, "10/12", R.color.red)
        val span = colored.getSpans(0, colored.length, ForegroundColorSpan::class.java).single()
        // "Vence em " is nine characters long, so "10/12" starts at index 9.
        assertEquals(9, colored.getSpanStart(span))

        val plain = "Vence em breve".colorizePart(context, "10/12", R.color.red)
        // "10/12" does not occur in "Vence em breve", so no span is added.
        assertEquals(0, plain.getSpans(0, plain.length, ForegroundColorSpan::class.java).size)
    }
}
