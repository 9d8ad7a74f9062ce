package com.lordetec.uol.meuappuol.text

import android.content.Context
import android.view.View

// Short names the screens call for the visibility and toast helpers above.

/** GONE, like setGone. */
fun View.hide() = setGone()

/** Same as hide(): the view is GONE. */
fun View.hideView() = setGone()

/** VISIBLE when visible is true, GONE otherwise (the default). */
fun View.visibleOrGone(visible: Boolean = false) = setVisibleOrGone(visible)

/** Function form of View.setVisible for callers that pass the view. */
fun setVisible(view: View) = view.setVisible()

fun showToast(context: Context, message: String) = ToastUtils.showToast(context, message)

fun showErrorToast(context: Context, message: String) = ToastUtils.showToast(context, message)
