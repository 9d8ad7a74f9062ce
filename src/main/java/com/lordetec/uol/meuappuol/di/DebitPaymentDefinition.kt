package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.service.RemoteConfigService
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.DebitPaymentRemoteDataSource
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.DebitPaymentRepository
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Callers get DebitPaymentRemoteDataSource only through the DebitPaymentRepository type.
 */
internal class DebitPaymentDefinition(
    private val container: k.a.c.a.a
) : (k.a.b.e.a) -> DebitPaymentRepository {
    /**
     * UserDataHttpApi is requested first, then RemoteConfigService. Either as cast throws
     * ClassCastException on a mismatched object, and every call builds a new data source.
     */
    override fun invoke(it: k.a.b.e.a): DebitPaymentRepository =
        DebitPaymentRemoteDataSource(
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
                ) as UserDataHttpApi,
            container
                .c()
                .b()
                .o(
                    d_2(
                        "",
                        RemoteConfigService::class,
                        null,
                        b.a()
                    )
                ) as RemoteConfigService
        )
}
