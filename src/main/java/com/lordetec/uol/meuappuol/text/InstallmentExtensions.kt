package com.lordetec.uol.meuappuol.text

import android.content.Context
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.payment.model.Installment

fun Installment.installmentLabel(context: Context) =
        this.amount.toString() + context.getString(R.string.utilInstallment)

/**
 * The decimal point becomes a comma: a value printing as 49.9 yields " de R$49,9 sem juros".
 */
fun Installment.installmentInterest(context: Context) = " de R$" +
        this.valueInstallment.toString().replace(".", ",") + " sem juros"
