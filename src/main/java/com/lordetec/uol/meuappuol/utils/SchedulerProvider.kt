package com.lordetec.uol.meuappuol.utils

import g.a.o

/**
 * Supplies the schedulers for background work and for delivering results.
 */
interface SchedulerProvider {
    /**
     * SplashPresenter passes ioScheduler before mainScheduler in every request chain.
     */
    val ioScheduler: o
    val mainScheduler: o
}
