/*
 * Maps exact status and payment-method strings to color and drawable resource ids, turns a
 * "month/rest" string into a Portuguese month name plus the rest, formats amounts with two
 * decimals, and checks whether a package has a launch intent. Only the shared DecimalFormat is
 * held as state.
 */
package com.lordetec.uol.meuappuol.utils

import android.content.Context
import com.lordetec.uol.meuappuol.R
import java.text.DecimalFormat

object FormatUtils {

    /**
     * Grouping and decimal separators follow the default locale; e.g. 1234.5 gives "1,234.50"
     * under English and "1.234,50" under Brazilian Portuguese.
     */
    private val currencyFormat = DecimalFormat("#,##0.00")

    fun getStatusColor(message: String): Int {
        // Matching is exact and case-sensitive, so any unlisted or empty status falls to green.
        return when (message) {
            "A vencer" -> {
                R.color.blue
            }
            "Não cobrado" -> {
                R.color.colordescription
            }
            "Não pago" -> {
                R.color.red
            }
            else -> R.color.green
        }
    }

    fun formatStatementMonth(statementDate: String): String {
        // Input without a slash makes keys[1] throw IndexOutOfBoundsException; "03/X" gives "Março
        // X", while a month without its leading zero, such as "3/X", gives just "X".
        val keys = statementDate.split("/")

        when (keys[0]) {

            "01" -> {
                return "Janeiro ${keys[1]}"
            }

            "02" -> {
                return "Fevereiro ${keys[1]}"
            }

            "03" -> {
                return "Março ${keys[1]}"
            }

            "04" -> {
                return "Abril ${keys[1]}"
            }

            "05" -> {
                return "Maio ${keys[1]}"
            }

            "06" -> {
                return "Junho ${keys[1]}"
            }

            "07" -> {
                return "Julho ${keys[1]}"
            }

            "08" -> {
                return "Agosto ${keys[1]}"
            }

            "09" -> {
                return "Setembro ${keys[1]}"
            }

            "10" -> {
                return "Outubro ${keys[1]}"
            }

            "11" -> {
                return "Novembro ${keys[1]}"
            }

            "12" -> {
                return "Dezembro ${keys[1]}"
            }

            else -> {
                return "${keys[1]}"
            }

        }
    }

    fun extractYear(statementDate: String): String {
        return statementDate.split("/")[1]
    }

    fun formatCurrency(value: Double): String {
        return currencyFormat.format(value)
    }

    fun getPaymentMethodIcon(paymentMethod: String): Int {
        // Zero stands for no icon, returned for an empty or unrecognized method.
        var icon = 0

        if (paymentMethod.isNotEmpty()) {

            icon = when (paymentMethod) {
                "Cartão" -> R.drawable.ic_credit_card_black_24dp
                "Boleto" -> R.drawable.ic_barcode
                "Débito Conta Corrente" -> R.drawable.ic_attach_money
                else -> 0
            }
        }
        return icon
    }

    fun isAppNotInstalled(urlApp: String, context: Context): Boolean {
        var appNotInstalled = false

        if (urlApp.isNotEmpty()) {

            // The segment after the first '=' is taken as the package name; non-empty input with
            // no '=' throws IndexOutOfBoundsException, and empty input reports false.
            val id = urlApp.split("=")

            val launchBallot = context.packageManager.getLaunchIntentForPackage(id[1])
            if (launchBallot == null) {
                appNotInstalled = true
            }
        }

        return appNotInstalled
    }

}
