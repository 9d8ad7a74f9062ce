package com.lordetec.uol.meuappuol.helpers

import android.view.View
import com.lordetec.uol.meuappuol.text.setGone
import com.lordetec.uol.meuappuol.text.setVisibleOrGone as textSetVisibleOrGone

// The text package's visibility helpers under the package some screens import them from.

fun View.hide() = setGone()

fun View.setVisibleOrGone(visible: Boolean = false) = textSetVisibleOrGone(visible)
