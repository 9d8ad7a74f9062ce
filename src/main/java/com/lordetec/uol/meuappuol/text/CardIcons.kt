/*
 * Gives a CreditCardResponse the same brand-icon lookup and masking as Card: an exact bandeira
 * match against string resources picks the icon, and anything else gets a generic card icon.
 */
package com.lordetec.uol.meuappuol.text

import android.content.Context
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.contactus.CreditCardResponse

fun CreditCardResponse.cardIconRes(context: Context) = when (this.bandeira) {
    context.getString(R.string.name_card_visa) -> R.drawable.visa
    context.getString(R.string.name_card_master) -> R.drawable.mastercard
    context.getString(R.string.name_card_amex) -> R.drawable.amex
    context.getString(R.string.name_card_hipercard) -> R.drawable.hipercard
    context.getString(R.string.name_card_elo) -> R.drawable.elo
    context.getString(R.string.name_card_sorocred) -> R.drawable.sorocred
    else -> R.drawable.ic_credit_card_black_24dp
}

/**
 * All asterisks are removed before the fixed mask is prepended, so "**1234" yields "**** **** ****
 * 1234".
 */
fun CreditCardResponse.maskedCardNumber() = "**** **** **** " + this.numero.replace("*", "")
