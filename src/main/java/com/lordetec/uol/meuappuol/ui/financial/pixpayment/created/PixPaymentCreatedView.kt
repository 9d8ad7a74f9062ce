/*
 * Callbacks the Pix status presenter uses to drive the screen, plus the dialog listener actions it
 * inherits.
 */
package com.lordetec.uol.meuappuol.ui.financial.pixpayment.created

import com.lordetec.uol.meuappuol.dialog.DialogListener

interface PixPaymentCreatedView : DialogListener {
    fun showPixData(quittanceId: Long, code: String?, expiration: String?)
    fun showPixGenerated()
    fun showPixErrorDialog()
    fun retryStatusCheck()
    fun hideLoading()
    fun showLoading()
}
