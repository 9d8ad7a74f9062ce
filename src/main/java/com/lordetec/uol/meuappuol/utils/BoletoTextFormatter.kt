package com.lordetec.uol.meuappuol.utils

/**
 * Utility to normalize boleto due date text
 */
class BoletoTextFormatter {

    companion object {
        private const val NEW_TEXT = "O seu boleto UOL vence em"

        /**
         * Returns the fixed due-date prefix when the text contains it,
         * otherwise the text unchanged.
         *
         * @param text The original text to normalize
         * @return Normalized text, or null if input is null
         */
        fun normalizeBoletoDueDate(text: String?): String? {
            // Any text containing the prefix, such as one with a date after it, collapses to just
            // the prefix and drops the rest.
            return when {
                text == null -> null
                text.contains(NEW_TEXT) -> NEW_TEXT
                else -> text
            }
        }
    }
}
