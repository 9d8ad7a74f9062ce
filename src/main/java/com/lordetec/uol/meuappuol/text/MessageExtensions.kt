package com.lordetec.uol.meuappuol.text

import android.content.Context
import android.view.View
import android.widget.Toast

/** A long toast with the message. */
fun showToast(context: Context, message: String) =
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()

/** A short toast with an informative message. */
fun showMessage(context: Context, message: String) =
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

/** A long toast with an error message. */
fun showErrorMessage(context: Context, message: String) =
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()

/** GONE: hidden, freeing its layout space. */
fun View.hide() {
    visibility = View.GONE
}

/** The view-as-argument form of View.setVisibleOrGone. */
fun setVisibleOrGone(view: View, visible: Boolean = false) = view.setVisibleOrGone(visible)
