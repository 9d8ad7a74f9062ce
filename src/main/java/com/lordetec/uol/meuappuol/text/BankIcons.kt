/*
 * Picks a bank icon by an exact match of the payment method's description against bank names from
 * string resources, resolved in the current locale; any other description gets the default debit
 * icon.
 */
package com.lordetec.uol.meuappuol.text

import android.content.Context
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.MethodsPayment

fun MethodsPayment.PaymentMethodsFor.bankIconRes(context: Context) = when (this.description) {
    context.getString(R.string.bank_banrisul) -> R.drawable.ic_banrinsul_default
    context.getString(R.string.bank_bradesco) -> R.drawable.ic_bradesco_default
    context.getString(R.string.bank_itau) -> R.drawable.itau_icon
    else -> R.drawable.ic_debit_default
}
