package com.lordetec.uol.meuappuol.utils.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/**
 * A text watcher for price fields: keeps the typed amount formatted as currency without the
 * symbol, e.g. "1.234,56" for pt-BR, the last two digits being the cents. Unlike
 * CurrencyTextWatcher it keeps the separators, so CurrencyParser reads the value back.
 */
class CurrencyTextWatcher2(editText: EditText?, locale: Locale?) : TextWatcher {

    private val editTextRef: WeakReference<EditText?> = WeakReference(editText)

    private val locale: Locale = locale ?: Locale.getDefault()

    override fun afterTextChanged(editable: Editable) {
        val editText = editTextRef.get() ?: return
        // Detached while rewriting, so setText does not re-enter this method.
        editText.removeTextChangedListener(this)
        val parsed: BigDecimal = CurrencyParser.parseCurrency(editable.toString(), locale)
        val format = NumberFormat.getNumberInstance(locale).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }
        val formatted = format.format(parsed)
        editText.setText(formatted)
        editText.setSelection(formatted.length)
        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // nothing needs doing here
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // nothing needs doing here
    }
}
