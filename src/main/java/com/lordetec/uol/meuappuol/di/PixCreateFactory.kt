package com.lordetec.uol.meuappuol.di

import android.os.Handler
import com.lordetec.uol.meuappuol.service.RateLimiter
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.create.PixCreatePresenter
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.create.PixCreatePresenterImpl
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.create.PixCreateService
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Declared as returning PixCreatePresenter but constructs PixCreatePresenterImpl, so callers only
 * see the interface. Four lookups run per call, in constructor order: scheduler, service,
 * RateLimiter, then Handler. A result of the wrong type throws at its cast.
 */
class PixCreateFactory(private val container: k.a.c.a.a) :
        (k.a.b.e.a) -> PixCreatePresenter {
    // Resolves the constructor dependencies from the container's instance registry.
    override fun invoke(it: k.a.b.e.a) =
            PixCreatePresenterImpl(container.c().b()
                    .o(d_2("", SchedulerProvider::class,
                            null, b.a())) as SchedulerProvider,
                    container.c().b()
                            .o(d_2("", PixCreateService::class,
                                    null, b.a())) as PixCreateService,
                    container.c().b()
                            .o(d_2("", RateLimiter::class,
                                    null, b.a())) as RateLimiter,
                    container.c().b()
                            .o(d_2("", Handler::class,
                                    null, b.a())) as Handler
            )
}
