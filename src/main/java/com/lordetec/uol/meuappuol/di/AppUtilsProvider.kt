package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import com.lordetec.uol.meuappuol.utils.SchedulerProviderImpl
import k.a.b.e.a

/**
 * Exposes SchedulerProviderImpl through the SchedulerProvider interface, with a new instance per
 * call.
 */
internal object AppUtilsProvider : (a) -> SchedulerProvider {
    override fun invoke(parametersDefinition: a): SchedulerProvider {
        return SchedulerProviderImpl()
    }
}
