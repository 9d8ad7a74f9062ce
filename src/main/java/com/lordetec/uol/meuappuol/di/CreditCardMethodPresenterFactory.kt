package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.creditcardmethod.CreditCardInteractor
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.creditcardmethod.CreditCardInteractorImpl
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Each call returns a new CreditCardInteractorImpl, and the incoming parameters are never read.
 */
internal class CreditCardMethodPresenterFactory (
    val container: k.a.c.a.a
        ) : (k.a.b.e.a) -> CreditCardInteractor {
        /**
         * The cast below throws ClassCastException if resolution yields anything other than a
         * UserDataHttpApi.
         */
        override fun invoke(parameters: k.a.b.e.a): CreditCardInteractor {
        // Resolved with empty definition parameters, not with the incoming ones
        val api = container.c().b().o(d_2("", UserDataHttpApi::class, null, b.a())) as UserDataHttpApi

        return CreditCardInteractorImpl(api)
        }
}
