package com.lordetec.uol.meuappuol.text

import android.graphics.Paint
import android.widget.TextView

/**
 * Adds the underline flag and keeps every other paint flag already set.
 */
fun TextView.underline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
