/*
 * Checks that the CPF/CNPJ validator accepts masked and bare numbers and rejects one of repeated
 * digits and one differing only in its last digit, and that unmasking keeps only the digits.
 */
package com.lordetec.uol.meuappuol.utils.view

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CpfCnpjValidatorTest {

    @Test
    fun acceptsFormattedAndPlainDocumentsAndRejectsWrongOnes() {
        assertTrue(CpfCnpjValidator.isValid("529.982.247-25"))
        assertTrue(CpfCnpjValidator.isValid("11.222.333/0001-81"))
        assertTrue(CpfCnpjValidator.isValid("11222333000181"))
        assertFalse(CpfCnpjValidator.isValid("111.111.111-11"))
        assertFalse(CpfCnpjValidator.isValid("11.222.333/0001-82"))
    }

    @Test
    fun unmaskKeepsTheDigitsTheValidatorChecks() {
        assertEquals("11222333000181", TextFormatter.unmask("11.222.333/0001-81"))
    }
}
