package com.lordetec.uol.meuappuol.text

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist

/**
 * Colors only the first occurrence of coloredPart, and nothing when it is absent; color is a color
 * resource id, resolved through the context.
 */
fun String.colorizePart(context: Context, coloredPart: String, color: Int): SpannableString {
    return SpannableString(this).apply {
        val init = indexOf(coloredPart)
        if (init >= 0) this.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), init, init + coloredPart.length, 33)
    }
}
fun String.htmlToText(): String {
    // Legacy mode separates blocks with blank lines; trim drops the whitespace this leaves at
    // either end.
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
}

// An empty whitelist strips every tag and keeps only the text
fun String.sanitizeHtml(): String {
    return Jsoup.clean(this, Whitelist())
}

fun SpannableString.boldRange(start: Int, end: Int): SpannableString {
    setSpan(StyleSpan(Typeface.BOLD), start, end, 0)
    return this
}
