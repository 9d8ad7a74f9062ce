package com.lordetec.uol.meuappuol.text

import android.view.View

// Visibility shorthands the statement and payment-change screens call.

/** Hides the view and frees its layout space (GONE). */
fun View.hide() = setGone()

/** Same as hide(): the view is GONE. */
fun View.hideView() = setGone()

/** VISIBLE when visible is true, GONE otherwise. */
fun View.visibleOrGone(visible: Boolean) = setVisibleOrGone(visible)
