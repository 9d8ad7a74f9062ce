package com.lordetec.uol.meuappuol.helpers

import android.view.View

/**
 * View visibility helpers under the package the product screens import them from.
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.setVisibleOrGone(visible: Boolean = false) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
