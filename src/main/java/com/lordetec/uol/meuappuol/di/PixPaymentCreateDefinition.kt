package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.create.PixCreateService
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.create.PixCreateServiceImpl
import k.a.b.d.d_2
import k.a.b.e.b

// Resolves the dependency from the container's registry and builds the instance.
internal class PixPaymentCreateDefinition(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> PixCreateService {

    /**
     * The single dependency is passed straight through. A failed lookup or cast throws here, so no
     * service is built without it.
     */
    override fun invoke(parameters: k.a.b.e.a): PixCreateService {
        val userDataParameters = b.a()
        val userDataHttpApi = container.c().b()
            .o(d_2("", UserDataHttpApi::class, null, userDataParameters)) as UserDataHttpApi
        return PixCreateServiceImpl(
            userDataHttpApi
        )
    }
}
