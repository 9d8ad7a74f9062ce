package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.financial.paymentdetails.PaymentDetailsInteractor
import k.a.b.d.d_2
import k.a.b.e.b

// Resolves the dependency from the container's registry and builds the instance.
internal class PaymentDetailsDefinition(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> PaymentDetailsInteractor {

    /**
     * This has a single dependency. A failed lookup or a wrong type throws at the cast, so no
     * interactor is built without its API.
     */
    override fun invoke(parameters: k.a.b.e.a): PaymentDetailsInteractor {
        val userDataParameters = b.a()
        val userDataHttpApi = container.c().b()
            .o(d_2("", UserDataHttpApi::class, null, userDataParameters)) as UserDataHttpApi
        return PaymentDetailsInteractor(
            userDataHttpApi
        )
    }
}
