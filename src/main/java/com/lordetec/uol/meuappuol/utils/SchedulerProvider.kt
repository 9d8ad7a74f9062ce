package com.lordetec.uol.meuappuol.utils

import io.reactivex.Scheduler

/**
 * Supplies the schedulers for background work and for delivering results.
 */
interface SchedulerProvider {
    /**
     * SplashPresenter passes ioScheduler before mainScheduler in every request chain.
     */
    val ioScheduler: Scheduler
    val mainScheduler: Scheduler
}
