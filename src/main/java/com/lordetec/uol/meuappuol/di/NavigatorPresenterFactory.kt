/*
 * Builds a NavigatorPresenter from per-call values plus shared dependencies. The Lifecycle and
 * CouponView come from the definition parameters, while the SchedulerProvider and CouponService
 * are resolved from the captured Koin scope. All four are passed to the constructor.
 */
package com.lordetec.uol.meuappuol.di

import androidx.lifecycle.Lifecycle
import com.lordetec.uol.meuappuol.ui.clubuol.navigatorcoupon.CouponService
import com.lordetec.uol.meuappuol.ui.clubuol.navigatorcoupon.CouponView
import com.lordetec.uol.meuappuol.ui.clubuol.navigatorcoupon.NavigatorPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Takes the lifecycle and view from the parameters; the other dependencies are resolved by type from the container.
internal class NavigatorPresenterFactory(
        private val container: Scope,
) : (DefinitionParameters) -> NavigatorPresenter {

    override fun invoke(parameters: DefinitionParameters): NavigatorPresenter {
        // Parameters are read by position, so callers must pass the Lifecycle first and the
        // CouponView second.
        val lifecycle: Lifecycle = parameters.component1()
        val view: CouponView = parameters.component2()
        // Only these two services come from the container. They are read after the parameters but
        // are passed to the constructor ahead of them.
        val schedulerProvider: SchedulerProvider = container.get<SchedulerProvider>()
        val infraService: CouponService = container.get<CouponService>()
        return NavigatorPresenter(
                schedulerProvider,
                infraService,
                lifecycle,
                view
        )
    }
}
