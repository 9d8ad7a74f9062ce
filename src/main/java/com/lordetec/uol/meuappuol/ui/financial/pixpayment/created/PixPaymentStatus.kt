/*
 * Payment states; the presenter compares the server's status text against PAID's name.
 */
package com.lordetec.uol.meuappuol.ui.financial.pixpayment.created

enum class PixPaymentStatus {
    PAID,
    SCHEDULED,
    CREATED
}
