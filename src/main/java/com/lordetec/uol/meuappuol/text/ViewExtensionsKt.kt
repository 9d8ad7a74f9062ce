/*
 * Small View, EditText, Activity and Fragment helpers for visibility, clicks, clearing errors and
 * hiding the keyboard, plus a List conversion. Every visibility setter goes through
 * applyVisibility.
 */
package com.lordetec.uol.meuappuol.text

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputLayout

private fun View.applyVisibility(visibility: Int) {
    this.visibility = visibility
}

fun View.setVisible() = applyVisibility(View.VISIBLE)

fun View.setVisibleOrGone(visible: Boolean = false) = run {
    applyVisibility(
        if (visible) View.VISIBLE else View.GONE
    )
}

fun View.setVisibleOrInvisible(visible: Boolean = false) = run {
    applyVisibility(
        if (visible) View.VISIBLE else View.INVISIBLE
    )
}

fun View.setGone() = applyVisibility(View.GONE)

fun View.setInvisible() = applyVisibility(View.INVISIBLE)

/**
 * Returns the same list when it is already an ArrayList, so changes to the result reach the
 * original; any other list is copied.
 */
fun <E> List<E>.toArrayList(): ArrayList<E> = this as? ArrayList<E> ?: ArrayList(this)

fun View.setOnClickAction(function: () -> Unit) {
    setOnClickListener { function() }
}

fun EditText.clearErrorOnTextChange(edit: TextInputLayout) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(text: Editable?) {
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            // This runs before every edit, so the first keystroke after an error removes the error
            // text.
            if (edit.isErrorEnabled) edit.isErrorEnabled = false
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, cont: Int) {
        }
    })
}

fun Activity.hideKeyboard() {
    // When no view has focus, a new unattached View is passed instead.
    Dialer.hideKeyboard(this, this.currentFocus ?: View(this))
}

fun Fragment.hideFragmentKeyboard() {
    // Does nothing when the Fragment has no view or is not attached to an Activity.
    view?.let { fragmentView -> activity?.let { Dialer.hideKeyboard(it, fragmentView) } }
}
