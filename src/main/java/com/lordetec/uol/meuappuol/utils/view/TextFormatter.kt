/*
 * Formats the CPF/CNPJ field as it is typed. Each edit is reduced to its digits and rewritten
 * through the mask that their count selects, and the cursor is put back at the end.
 */
package com.lordetec.uol.meuappuol.utils.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * The CPF/CNPJ field's mask: up to 11 digits read as a CPF (000.000.000-00), more as a CNPJ
 * (00.000.000/0000-00).
 */
object TextFormatter {
    private const val CPF_MASK = "###.###.###-##"
    private const val CNPJ_MASK = "##.###.###/####-##"

    /**
     * Keeps digits only, so "123.456" gives "123456".
     */
    fun unmask(text: String): String = text.filter { it.isDigit() }

    fun maskWatcher(editText: EditText): TextWatcher = object : TextWatcher {
        private var updating = false

        override fun afterTextChanged(editable: Editable) {
            // setText below fires this method again, and the flag makes that inner call return at
            // once.
            if (updating) return
            val digits = unmask(editable.toString()).take(14)
            // Twelve digits, "123456789012", fill the CNPJ mask as "12.345.678/9012".
            val mask = if (digits.length > 11) CNPJ_MASK else CPF_MASK
            val masked = StringBuilder()
            var next = 0
            for (c in mask) {
                // Stops when the digits run out, so no separator trails them: "123" stays "123",
                // not "123.".
                if (next == digits.length) break
                if (c == '#') masked.append(digits[next++]) else masked.append(c)
            }
            updating = true
            editText.setText(masked)
            editText.setSelection(masked.length)
            updating = false
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
}
