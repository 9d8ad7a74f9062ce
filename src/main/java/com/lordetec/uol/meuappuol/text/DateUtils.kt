/*
 * Date helpers for now, a date some days back, and formatting in the device locale.
 */
package com.lordetec.uol.meuappuol.text

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    fun today(): Date = Date()

    /**
     * Calling daysAgo(7) on the 10th gives the 3rd at the current time of day, and Calendar rolls
     * back across months and years.
     */
    fun daysAgo(days: Int): Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }.time

    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
