package com.lordetec.uol.meuappuol.utils.view

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/**
 * This is a class to deal with Currency parsing for text boxes.
 */
object CurrencyParser {
    /**
     * The last two digits are always read as cents.
     */
    fun parseCurrency(value: String, locale: Locale): BigDecimal {

        return parseCurrencyStripped(value, locale)
    }


    /**
     * When a symbol is present (either included or specified), output returned will
     * be stripped of the currency symbol e.g. "$2.99" will be returned as 2.99.
     *
     * This parser assumes the 2 least significant figures represent cents.
     */
    private fun parseCurrencyStripped(value: String, locale: Locale): BigDecimal {
        // Strip the currency symbol, separators and whitespace.
        val symbol: String = NumberFormat.getCurrencyInstance(locale).currency.symbol
        // The symbol goes unescaped into a character class; e.g. "R$" gives "[R$,.\s\u00A0]", which
        // strips R, $, commas, dots, whitespace and the no-break space.
        val onlyDigits: String = value.replace(String.format("[%s,.\\s\\u00A0]", symbol).toRegex(), "")

        return try {
            // The remaining digits are read as cents: "1234" becomes 12.34. Anything that does not
            // parse as a number gives 0.
            BigDecimal(onlyDigits)
                    .setScale(2, BigDecimal.ROUND_FLOOR)
                    .divide(BigDecimal(100), BigDecimal.ROUND_FLOOR)
        } catch (e: Exception) {
            BigDecimal(0)
        }
    }
}
