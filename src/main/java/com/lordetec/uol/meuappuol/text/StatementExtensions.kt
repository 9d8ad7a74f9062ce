/*
 * Turns a statement's status into display text and a text color by an exact match against four
 * status strings from resources.
 */
package com.lordetec.uol.meuappuol.text

import android.content.Context
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.contactus.Statement

/**
 * Known statuses map to their formatted resource strings; any other status is shown with its
 * underscores turned into spaces, so "a_b_c" becomes "a b c".
 */
fun Statement.statementText(context: Context) = when (this.status) {
    context.getString(R.string.pago_statement) -> context.getString(R.string.pago_statement_formated)
    context.getString(R.string.nao_pago_statement) -> context.getString(R.string.nao_pago_statement_formated)
    context.getString(R.string.pago_parcial_statement) ->
        context.getString(R.string.pago_parcial_statement_formated)
    context.getString(R.string.nao_cobrado_statement) ->
        context.getString(R.string.nao_cobrado_statement_formated)
    else -> this.status.replace("_", " ")
}

/**
 * Mirrors the four branches of statementText; any unmatched status gets grey_medium_bottom.
 */
fun Statement.statementColor(context: Context) = when (this.status) {
    context.getString(R.string.pago_statement) -> context.getColor(R.color.green)
    context.getString(R.string.nao_pago_statement) -> context.getColor(R.color.red)
    context.getString(R.string.pago_parcial_statement) -> context.getColor(R.color.brown_pago_parcial)
    context.getString(R.string.nao_cobrado_statement) -> context.getColor(R.color.grey_dark)
    else -> context.getColor(R.color.grey_medium_bottom)
}
