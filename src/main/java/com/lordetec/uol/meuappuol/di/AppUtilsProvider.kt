/*
 * Supplies a SchedulerProvider to the Koin container by building a new SchedulerProviderImpl on
 * each invoke, ignoring the definition parameters.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import com.lordetec.uol.meuappuol.utils.SchedulerProviderImpl
import org.koin.core.parameter.DefinitionParameters

internal object AppUtilsProvider : (DefinitionParameters) -> SchedulerProvider {
    override fun invoke(parametersDefinition: DefinitionParameters): SchedulerProvider {
        return SchedulerProviderImpl()
    }
}
