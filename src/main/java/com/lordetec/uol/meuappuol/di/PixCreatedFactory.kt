package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.service.RateLimiter
import com.lordetec.uol.meuappuol.service.RemoteConfigService
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.created.PixPaymentCreatedPresenter
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.created.PixPaymentStatusPresenter
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.created.PixStatusRepository
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * The declared result is PixPaymentCreatedPresenter, yet the instance built is
 * PixPaymentStatusPresenter, which must therefore implement or extend it. Dependencies are passed
 * in constructor order: scheduler, status repository, RateLimiter, RemoteConfigService. Each is
 * resolved by class on every call.
 */
class PixCreatedFactory(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> PixPaymentCreatedPresenter {
    // Resolves the constructor dependencies from the container's instance registry.
    override fun invoke(it: k.a.b.e.a) =
        PixPaymentStatusPresenter(container.c().b()
            .o(d_2("", SchedulerProvider::class,
                null, b.a())) as SchedulerProvider,
                container.c().b()
                        .o(d_2("", PixStatusRepository::class,
                                null, b.a())) as PixStatusRepository,
                container.c().b()
                        .o(d_2("", RateLimiter::class,
                                null, b.a())) as RateLimiter,
                container.c().b()
                        .o(d_2("", RemoteConfigService::class,
                                null, b.a())) as RemoteConfigService
        )
}
