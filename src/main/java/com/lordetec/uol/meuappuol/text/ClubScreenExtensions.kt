package com.lordetec.uol.meuappuol.text

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Helpers the club screens call: visibility of a view passed in from a fragment, toasts on a
 * context, a drawable tint and a struck-through text.
 */
fun Fragment.setVisible(view: View) = view.setVisible()

fun Fragment.setGone(view: View) = view.setGone()

fun Fragment.setInvisible(view: View) = view.setInvisible()

fun Context.showToast(message: String) = ToastUtils.showToast(this, message)

/**
 * An error toast stays on screen longer than a plain one.
 */
fun Context.showErrorToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

fun Drawable.tint(color: Int) = TintUtils.applyTint(this, color)

fun TextView.strikeThrough() {
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

fun hideKeyboard(activity: Activity) = activity.hideKeyboard()
