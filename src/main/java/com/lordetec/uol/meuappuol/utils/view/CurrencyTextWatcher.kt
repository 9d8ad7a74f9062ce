/*
 * After each edit, rewrites an EditText's content as a digits-only amount whose last two digits
 * are cents, using CurrencyParser and the locale's currency format, and moves the cursor to the
 * end.
 */
package com.lordetec.uol.meuappuol.utils.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * A text watcher to format input in a Currency. Normally added to an EditText view.
 */
class CurrencyTextWatcher(editText: EditText?, locale: Locale?) : TextWatcher {
    /**
     * Held weakly so the watcher does not keep the view alive; once it is collected, edits are
     * ignored.
     */
    private val editTextRef: WeakReference<EditText?> = WeakReference(editText)


    private val locale: Locale = locale ?: Locale.getDefault()

    override fun afterTextChanged(editable: Editable) {
        val editText = editTextRef.get() ?: return
        // Detached during the rewrite so setText does not re-enter this method, and re-added at
        // the end.
        editText.removeTextChangedListener(this)
        val parsed: BigDecimal = CurrencyParser.parseCurrency(editable.toString(), locale)
        val currencyFormat = NumberFormat.getCurrencyInstance(locale)
        val formatted: String = currencyFormat.format(parsed)
        val symbol = (currencyFormat as? DecimalFormat)?.decimalFormatSymbols?.currencySymbol.orEmpty()
        // E.g. typing "1234" under Brazilian Portuguese parses to 12.34, formats as "R$ 12,34" and
        // ends as "1234"; empty text parses to 0 and becomes "000".
        val noSymbol = formatted.replace(symbol, "").trim()
                .replace("R", "")
                .replace("$", "")
                .replace(",", "")
                .replace(".", "")
        editText.setText(noSymbol)
        try {
            editText.setSelection(noSymbol.length)
        } catch (e: Exception) {
            editText.setSelection(noSymbol.length - 1)
        }
        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // nothing needs doing here
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // nothing needs doing here
    }

}
