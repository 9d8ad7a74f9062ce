/*
 * Callbacks the presenter uses to start, complete or end the save progress.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productedition

interface ProductEditionView {

    fun showLoading()
    fun showSuccess()
    fun hideLoading()

}
