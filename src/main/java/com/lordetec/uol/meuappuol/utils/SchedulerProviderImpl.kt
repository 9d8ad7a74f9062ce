/*
 * Supplies RxJava's Android main-thread scheduler and its I/O scheduler, fetched from those
 * factories on each property read.
 */
package com.lordetec.uol.meuappuol.utils

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulerProviderImpl : SchedulerProvider {
    override val mainScheduler: Scheduler
        get() = AndroidSchedulers.mainThread()

    override val ioScheduler: Scheduler
        get() = Schedulers.io()
}
