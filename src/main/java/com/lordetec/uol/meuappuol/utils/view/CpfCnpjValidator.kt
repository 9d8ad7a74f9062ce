package com.lordetec.uol.meuappuol.utils.view

object CpfCnpjValidator {
    /**
     * Verify if the received string represents a valid CPF or CNPJ
     *
     * @param cpfCnpj string
     * @return boolean value, true if valid cpf/cnpj, false else.
     */
    fun isValid(cpfCnpj: String): Boolean {
        if (!getOnlyNumericCharacters(cpfCnpj).all { it.isDigit() }) return false
        return isValidCpf(cpfCnpj) || isValidCnpj(cpfCnpj)
    }

    /**
     * Weights are right-aligned against the digits: 9 digits use 10..2, and 9 digits plus the
     * first check digit use 11..2.
     */
    private val cpfWeights = intArrayOf(11, 10, 9, 8, 7, 6, 5, 4, 3, 2)

    /**
     * Likewise, 12 digits use 5,4,3,2,9..2 and 13 digits use 6,5,4,3,2,9..2.
     */
    private val cnpjWeights = intArrayOf(6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2)

    // CPF
    private fun isValidCpf(s: String): Boolean {
        // trim and drop dots and dashes.
        val str = getOnlyNumericCharacters(s)

        // check length
        if (str.length != 11) return false

        // check invalid values
        for (i in 0..9) {
            // Builds "00000000000" through "99999999999"; such repeated-digit strings satisfy the
            // checksum, so they are rejected explicitly.
            val repeat = padWithChar(i.toString(),
                    Character.forDigit(i, 10))
            if (repeat == str)
                return false
        }
        // get digits
        val d1 = computeCheckDigit(str.substring(0, 9), cpfWeights)
        val d2 = computeCheckDigit(str.substring(0, 9) + d1, cpfWeights)

        // get expected string
        val expected = str.substring(0, 9) + d1.toString() + d2.toString()
        return str == expected
    }

    private fun computeCheckDigit(str: String, weights: IntArray): Int {
        var sum = 0
        run {
            var i = str.length - 1
            while (i >= 0) {
                val s = str.substring(i, i + 1)
                val `val` = Integer.parseInt(s)
                sum += `val` * weights[weights.size - str.length + i]
                i--
            }
        }
        // A remainder below 2 gives 0, otherwise the digit is 11 minus the remainder. For example,
        // sum 105 leaves 6, giving digit 5. A non-digit character makes parseInt throw
        // NumberFormatException.
        var sum_mod_11 = sum % 11
        return (if (sum_mod_11 < 2) 0 else 11 - sum_mod_11)
    }

    // trims the string and removes dots, dashes and slashes.
    private fun getOnlyNumericCharacters(str: String): String {
        // Inner spaces are kept, so input containing them keeps the wrong length and fails.
        return str.trim().replace(".", "").replace("-", "").replace("/", "")
    }

    private fun padWithChar(s: String, c: Char): String {
        return String.format("%11s", s).replace(' ', c)
    }

    //CNPJ
    private fun isValidCnpj(s: String): Boolean {
        // trim and drop dots and dashes
        val text1 = getOnlyNumericCharacters(s)

        // check length
        if (text1.length != 14)
            return false

        // get digits
        val d1 = computeCheckDigit(text1.substring(0, 12), cnpjWeights)
        val d2 = computeCheckDigit(text1.substring(0, 12) + d1, cnpjWeights)

        // get expected string
        val expected = text1.substring(0, 12) + d1.toString() + d2.toString()
        return text1 == expected
    }
}
