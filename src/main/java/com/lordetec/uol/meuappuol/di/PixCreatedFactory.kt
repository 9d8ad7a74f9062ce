/*
 * Returns a PixPaymentStatusPresenter wherever a PixPaymentCreatedPresenter is required. It is
 * assembled from the scheduler provider, PixStatusRepository, RateLimiter and RemoteConfigService,
 * all resolved from a Koin scope on each invoke.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.service.RateLimiter
import com.lordetec.uol.meuappuol.service.RemoteConfigService
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.created.PixPaymentCreatedPresenter
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.created.PixPaymentStatusPresenter
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.created.PixStatusRepository
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * The four get calls run in argument order. The first definition missing from the scope aborts
 * invoke, and no presenter is created.
 */
class PixCreatedFactory(private val container: Scope) :
    (DefinitionParameters) -> PixPaymentCreatedPresenter {
    // Resolves the constructor dependencies from the container's instance registry.
    override fun invoke(it: DefinitionParameters) =
        PixPaymentStatusPresenter(container.get<SchedulerProvider>(),
                container.get<PixStatusRepository>(),
                container.get<RateLimiter>(),
                container.get<RemoteConfigService>()
        )
}
