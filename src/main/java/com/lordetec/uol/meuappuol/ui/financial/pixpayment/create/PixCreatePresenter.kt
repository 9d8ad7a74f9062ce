/*
 * Declares the presenter contract for a PixCreateView: start a Pix charge, check a process's
 * status, and cancel pending work.
 */
package com.lordetec.uol.meuappuol.ui.financial.pixpayment.create

import com.lordetec.uol.meuappuol.presentation.base.BasePresenter

import java.math.BigDecimal

interface PixCreatePresenter : BasePresenter<PixCreateView> {

    fun checkPixStatus(
        apiToken: String,
        processId: String
    )

    fun createPixProcess(
        apiToken: String,
        userToken: String,
        userId: Long,
        chargeValue: BigDecimal
    )

    fun cancel()
}
