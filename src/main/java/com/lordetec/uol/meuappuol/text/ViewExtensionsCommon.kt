package com.lordetec.uol.meuappuol.text

import android.content.Context
import android.view.View
import android.widget.Toast

/**
 * GONE, like setGone; the name the screens call.
 */
fun View.hide() = setGone()

/**
 * Function form of View.setVisible for callers that pass the view.
 */
fun setVisible(view: View) = view.setVisible()

fun showToast(context: Context, message: String) =
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()

fun showErrorToast(context: Context, message: String) =
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
