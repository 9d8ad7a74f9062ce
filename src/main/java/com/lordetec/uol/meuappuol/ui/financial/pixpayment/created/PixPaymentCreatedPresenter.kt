package com.lordetec.uol.meuappuol.ui.financial.pixpayment.created

import com.lordetec.uol.meuappuol.presentation.base.BasePresenter

/**
 * Polls Pix quittance status and reports through PixPaymentCreatedView.
 */
interface PixPaymentCreatedPresenter : BasePresenter<PixPaymentCreatedView> {
    fun checkPixStatus(authorization: String, quittanceId: Long)
    /**
     * timeoutToStartVerification is in milliseconds: the time left until expiry, which the
     * activity's countdown watches. The status is polled at the remote-config consult rate.
     */
    fun schedulePixStatusCheck(authorization: String, quittanceId: Long, timeoutToStartVerification: Long)
    fun stopChecking()
}
