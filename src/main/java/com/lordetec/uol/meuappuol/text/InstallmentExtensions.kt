package com.lordetec.uol.meuappuol.text

import android.content.Context
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.payment.model.Installment
import java.text.DecimalFormat

fun Installment.installmentLabel(context: Context) =
        this.amount.toString() + context.getString(R.string.utilInstallment)

/**
 * Two decimals in the default locale's symbols, as the other amounts: 49.9 yields " de R$49,90 sem
 * juros" in pt-BR.
 */
fun Installment.installmentInterest(context: Context) = " de R$" +
        DecimalFormat("#,##0.00").format(this.valueInstallment) + " sem juros"
