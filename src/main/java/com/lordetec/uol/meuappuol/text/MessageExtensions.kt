package com.lordetec.uol.meuappuol.text

import android.content.Context
import android.view.View
import android.widget.Toast

/** A short toast with an informative message. */
fun showMessage(context: Context, message: String) =
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

/** A long toast with an error message. */
fun showErrorMessage(context: Context, message: String) =
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()

/** The view-as-argument form of View.setVisibleOrGone. */
fun setVisibleOrGone(view: View, visible: Boolean = false) = view.setVisibleOrGone(visible)
