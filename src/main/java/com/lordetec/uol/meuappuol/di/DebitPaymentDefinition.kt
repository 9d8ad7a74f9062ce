/*
 * Creates the debit payment repository as a DebitPaymentRemoteDataSource, combining the user data
 * HTTP API with the remote config service, both taken from a Koin scope.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.service.RemoteConfigService
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.DebitPaymentRemoteDataSource
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.DebitPaymentRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal class DebitPaymentDefinition(
    private val container: Scope
) : (DefinitionParameters) -> DebitPaymentRepository {
    /**
     * Dependencies are resolved when invoke runs rather than at construction, so the scope must
     * already hold both by then; parameters are ignored.
     */
    override fun invoke(it: DefinitionParameters): DebitPaymentRepository =
        DebitPaymentRemoteDataSource(
            container.get<UserDataHttpApi>(),
            container.get<RemoteConfigService>()
        )
}
