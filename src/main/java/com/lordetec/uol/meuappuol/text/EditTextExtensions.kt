/*
 * Wraps TextWatcher so callers pass one lambda that receives the text as a String, either during
 * each change or after it is applied. Every call registers another watcher, and these helpers
 * never remove one.
 */
package com.lordetec.uol.meuappuol.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.addOnTextChanged(onTextChanged: (s: String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // A null CharSequence reaches the callback as the string "null" through Kotlin's
            // nullable toString.
            onTextChanged.invoke(s.toString())
        }
    })
}

fun EditText.addAfterTextChanged(afterTextChanged: (s: String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            afterTextChanged.invoke(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}
