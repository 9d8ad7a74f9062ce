/*
 * Formats a Card for display: the brand icon comes from an exact match of bandeira against brand
 * names in string resources, with a generic card icon otherwise.
 */
package com.lordetec.uol.meuappuol.text

import android.content.Context
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.payment.model.Card

fun Card.cardIconRes(context: Context) = when (this.bandeira) {
    context.getString(R.string.name_card_visa) -> R.drawable.visa
    context.getString(R.string.name_card_master) -> R.drawable.mastercard
    context.getString(R.string.name_card_amex) -> R.drawable.amex
    context.getString(R.string.name_card_hipercard) -> R.drawable.hipercard
    context.getString(R.string.name_card_elo) -> R.drawable.elo
    context.getString(R.string.name_card_sorocred) -> R.drawable.sorocred
    else -> R.drawable.ic_credit_card_black_24dp
}

/**
 * Strips every asterisk from numero, so "****1234" becomes "**** **** **** 1234", and cardLabel
 * gives "Visa final 1234" for that card.
 */
fun Card.maskedCardNumber() = "**** **** **** " + this.numero.replace("*", "")

fun Card.cardLabel() = this.bandeira + " final " + this.numero.replace("*", "")
