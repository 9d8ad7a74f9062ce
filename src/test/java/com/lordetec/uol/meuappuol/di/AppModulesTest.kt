/*
 * Resolves each definition in Koin's root scope as the app under test started it, so any
 * definition that cannot be built fails the test.
 */
package com.lordetec.uol.meuappuol.di

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lordetec.uol.meuappuol.ui.clubuol.navigatorcoupon.CouponView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternal
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class AppModulesTest {

    @OptIn(KoinInternal::class)
    @Test
    fun everyRegisteredKeyResolvesInTheStartedApp() {
        val rootScope = GlobalContext.get().scopeRegistry.rootScope
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle() = registry
        }
        // A CouponView proxy whose every method returns null. It is passed with the lifecycle as
        // the parameters of every definition.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CouponView::class.java)) { _, _, _ -> null }
        val definitions = rootScope._scopeDefinition.definitions

        for (definition in definitions) {
            @Suppress("UNCHECKED_CAST")
            rootScope.get(definition.primaryType as KClass<Any>, null) { parametersOf(owner.lifecycle, view) }
        }
        // Guards against passing on an empty or nearly empty registry.
        assertTrue(definitions.size > 100)
    }
}
