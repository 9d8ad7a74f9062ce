/*
 * Declares the single callback that opens a URL in a web view.
 */
package com.lordetec.uol.meuappuol.ui.common.help

interface HelpView {
    fun openWebView(url: String)
}
