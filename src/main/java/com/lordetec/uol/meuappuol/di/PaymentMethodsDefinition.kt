package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.PaymentMethodsInteractor
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.PaymentMethodsInteractorImpl
import k.a.b.d.d_2
import k.a.b.e.b

internal class PaymentMethodsDefinition(
    private val container: k.a.c.a.a
) : (k.a.b.e.a) -> PaymentMethodsInteractor {
    /**
     * The argument it is never read, and each call builds a new PaymentMethodsInteractorImpl. The
     * as cast throws ClassCastException unless o returns a UserDataHttpApi.
     */
    override fun invoke(it: k.a.b.e.a): PaymentMethodsInteractor =
        PaymentMethodsInteractorImpl(
            container
                .c()
                .b()
                .o(
                    d_2(
                        "",
                        UserDataHttpApi::class,
                        null,
                        b.a()
                    )
                ) as UserDataHttpApi
        )
}
