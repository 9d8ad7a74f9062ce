package com.lordetec.uol.meuappuol.text

import android.view.View

/**
 * The short name the debit list screen uses for setVisibleOrGone: shown when visible is true,
 * gone otherwise (the default).
 */
fun View.visibleOrGone(visible: Boolean = false) = setVisibleOrGone(visible)
