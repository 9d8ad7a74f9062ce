package com.lordetec.uol.meuappuol.utils

import com.lordetec.uol.meuappuol.R

/**
 * Colour resource for a summary-statement status as the server sends it ("Pago", "Não pago",
 * "Pago parcialmente", "A vencer" ...). The match ignores case; unknown statuses get the medium grey.
 */
object StatusColorUtils {

    fun getStatusColor(status: String): Int = when (status.trim().lowercase()) {
        "pago" -> R.color.green
        "não pago", "nao pago", "vencido", "devedor" -> R.color.red
        "pago parcialmente", "pago parcial" -> R.color.brown_pago_parcial
        "a vencer", "em aberto" -> R.color.blue
        "não cobrado", "nao cobrado" -> R.color.grey_dark
        else -> R.color.grey_medium_bottom
    }
}
