/*
 * Declares the screen callbacks the presenter drives: separate loaders and errors for creation and
 * status checks, plus the process id and quittance displays.
 */
package com.lordetec.uol.meuappuol.ui.financial.pixpayment.create

import com.lordetec.uol.meuappuol.dialog.DialogListener

interface PixCreateView : DialogListener{

    fun showStatusLoading()

    fun showStatusError()

    fun showCreateLoading()

    fun showCreateError()

    fun showProcessId(processId: String)

    fun hideLoading()

    fun showQuittance(quittanceCode: Long, expiration: String, pix: String)
}
