package androidx.navigation

import android.os.Bundle
import kotlin.jvm.java
import kotlin.reflect.KClass

/**
 * Retrieves the [g_2] args of class [e] from the bundle produced by [f].
 *
 * The args are unwrapped and cached on first access.
 */
class h_2<Args : g_2>(
    private val e: KClass<Args>,
    private val f: () -> Bundle
) : Lazy<Args> {
    private var d: Args? = null

    override val value: Args
        get() {
            val args = d
            return if (args == null) {
                // The bundle is requested only on first access; later reads return [d].
                val bundle = f()
                // The reflected fromBundle method is cached per args class, so each class is
                // looked up once.
                val method = b.get(e)
                    ?: e.java.getMethod("fromBundle", *a).also { b.put(e, it) }
                @Suppress("UNCHECKED_CAST")
                (method.invoke(null, bundle) as Args).also { d = it }
            } else {
                args
            }
        }

    override fun isInitialized(): Boolean = d != null
}
