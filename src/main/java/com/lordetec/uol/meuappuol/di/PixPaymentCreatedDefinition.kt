package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.created.PixStatusRepository
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.created.PixStatusRepositoryImpl
import k.a.b.d.d_2
import k.a.b.e.b

// Resolves the dependency from the container's registry and builds the instance.
internal class PixPaymentCreatedDefinition(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> PixStatusRepository {

    /**
     * Callers see only PixStatusRepository. The lookup and the cast throw on failure rather than
     * building an instance with a missing API.
     */
    override fun invoke(parameters: k.a.b.e.a): PixStatusRepository {
        val userDataParameters = b.a()
        val userDataHttpApi = container.c().b()
            .o(d_2("", UserDataHttpApi::class, null, userDataParameters)) as UserDataHttpApi
        return PixStatusRepositoryImpl(
            userDataHttpApi
        )
    }
}
