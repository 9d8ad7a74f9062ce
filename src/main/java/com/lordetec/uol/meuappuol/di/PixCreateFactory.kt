/*
 * Builds the PIX-creation presenter on each invoke. It injects four scope lookups: the scheduler
 * provider, PixCreateService, RateLimiter and an Android Handler. The declared result type is the
 * PixCreatePresenter interface, while the object built is PixCreatePresenterImpl.
 */
package com.lordetec.uol.meuappuol.di

import android.os.Handler
import com.lordetec.uol.meuappuol.service.RateLimiter
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.create.PixCreatePresenter
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.create.PixCreatePresenterImpl
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.create.PixCreateService
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * The inferred return type of invoke is PixCreatePresenterImpl, which is a valid covariant
 * override of the PixCreatePresenter result. Callers through the function type see only the
 * interface.
 */
class PixCreateFactory(private val container: Scope) :
        (DefinitionParameters) -> PixCreatePresenter {
    // Resolves the constructor dependencies from the container's instance registry.
    override fun invoke(it: DefinitionParameters) =
            PixCreatePresenterImpl(container.get<SchedulerProvider>(),
                    container.get<PixCreateService>(),
                    container.get<RateLimiter>(),
                    container.get<Handler>()
            )
}
